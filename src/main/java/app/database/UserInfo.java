/*
 * A plain bean with no relations or session, so it can be built and read without a database.
 */
package app.database;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/** The signed-in user kept on the device: avatar (URL or local path) and nick. */
@Entity
public class UserInfo {
    /**
     * A null id lets the database assign one on insert; DaoManager.clearData deletes every row of
     * this type on logout.
     */
    @Id(autoincrement = true)
    private Long id;
    private String faceUrl;
    private String nick;

    public UserInfo(Long id, String faceUrl, String nick) {
        this.id = id;
        this.faceUrl = faceUrl;
        this.nick = nick;
    }

    public UserInfo() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }
}
