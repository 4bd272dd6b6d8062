package app.database;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class IconEntity {
    @Id(autoincrement = true)
    Long id;
    int icon_n;
    int icon_s;
    int icon_type;
    String desc;
    @Generated(hash = 593584076)
    public IconEntity(Long id, int icon_n, int icon_s, int icon_type,
            String desc) {
        this.id = id;
        this.icon_n = icon_n;
        this.icon_s = icon_s;
        this.icon_type = icon_type;
        this.desc = desc;
    }

    public IconEntity(){}

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getIcon_n() {
        return icon_n;
    }

    public void setIcon_n(int icon_n) {
        this.icon_n = icon_n;
    }

    public int getIcon_s() {
        return icon_s;
    }

    public void setIcon_s(int icon_s) {
        this.icon_s = icon_s;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getIcon_type() {
        return this.icon_type;
    }

    public void setIcon_type(int icon_type) {
        this.icon_type = icon_type;
    }
}
