package app.database;

import com.zaldavik.node.db.MonthEntityDao;
import com.zaldavik.node.db.YearEntityDao;

import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.ToMany;

/**
 * One calendar year. The key is the year's start time in ms, which its months keep as
 * yearEntityId.
 */
@Entity
public class YearEntity {
    @Id
    private Long yearStartTime;
    private String yearDesc;

    @ToMany(referencedJoinProperty = "yearEntityId")
    private List<MonthEntity> monthList;

    private transient DaoSession daoSession;
    private transient YearEntityDao myDao;

    public YearEntity(Long yearStartTime, String yearDesc) {
        this.yearStartTime = yearStartTime;
        this.yearDesc = yearDesc;
    }

    public YearEntity() {
    }

    public Long getYearStartTime() {
        return yearStartTime;
    }

    public void setYearStartTime(Long yearStartTime) {
        this.yearStartTime = yearStartTime;
    }

    public String getYearDesc() {
        return yearDesc;
    }

    public void setYearDesc(String yearDesc) {
        this.yearDesc = yearDesc;
    }

    /** Loaded from the database on first access; resetMonthList makes the next call read again. */
    public List<MonthEntity> getMonthEntities() {
        if (monthList == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            MonthEntityDao targetDao = daoSession.getMonthDao();
            List<MonthEntity> monthListNew = targetDao.getMonthListByYearId(yearStartTime);
            synchronized (this) {
                if (monthList == null) {
                    monthList = monthListNew;
                }
            }
        }
        return monthList;
    }

    public synchronized void resetMonthList() {
        monthList = null;
    }

    /** Reloads the row and drops the cached list, so both show what is stored now. */
    public void refresh() {
        checkDao();
        myDao.refresh(this);
        resetMonthList();
    }

    private void checkDao() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getYearDao() : null;
    }
}
