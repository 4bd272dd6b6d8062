package app.database;

import com.zaldavik.node.db.DayEntityDao;
import com.zaldavik.node.db.MonthEntityDao;

import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.ToMany;

/**
 * One month of a year. The key is the month's start time in ms, which its days keep as
 * monthEntityId.
 */
@Entity
public class MonthEntity {
    @Id
    private Long monthStartTime;
    private Long yearEntityId;
    private String monthDesc;

    @ToMany(referencedJoinProperty = "monthEntityId")
    private List<DayEntity> dayList;

    private transient DaoSession daoSession;
    private transient MonthEntityDao myDao;

    public MonthEntity(Long monthStartTime, Long yearEntityId, String monthDesc) {
        this.monthStartTime = monthStartTime;
        this.yearEntityId = yearEntityId;
        this.monthDesc = monthDesc;
    }

    public MonthEntity() {
    }

    public Long getMonthStartTime() {
        return monthStartTime;
    }

    public void setMonthStartTime(Long monthStartTime) {
        this.monthStartTime = monthStartTime;
    }

    public Long getYearEntityId() {
        return yearEntityId;
    }

    public void setYearEntityId(Long yearEntityId) {
        this.yearEntityId = yearEntityId;
    }

    public String getMonthDesc() {
        return monthDesc;
    }

    public void setMonthDesc(String monthDesc) {
        this.monthDesc = monthDesc;
    }

    /** Loaded from the database on first access; resetDayList makes the next call read again. */
    public List<DayEntity> getDayEntities() {
        if (dayList == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            DayEntityDao targetDao = daoSession.getDayDao();
            List<DayEntity> dayListNew = targetDao.getDayListByMonthId(monthStartTime);
            synchronized (this) {
                if (dayList == null) {
                    dayList = dayListNew;
                }
            }
        }
        return dayList;
    }

    public synchronized void resetDayList() {
        dayList = null;
    }

    /** Re-reads the month's days and each day's diaries, so rows deleted since drop out. */
    public void calculate() {
        resetDayList();
        for (DayEntity day : getDayEntities()) {
            day.calculate();
        }
    }

    /** Reloads the row and drops the cached list, so both show what is stored now. */
    public void refresh() {
        checkDao();
        myDao.refresh(this);
        resetDayList();
    }

    private void checkDao() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getMonthDao() : null;
    }
}
