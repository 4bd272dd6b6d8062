package app.database;

import com.zaldavik.node.db.DayEntityDao;
import com.zaldavik.node.db.DiaryEntityDao;

import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.ToMany;

/**
 * One day of a month. The key is the day's start time in ms, which its diaries keep as
 * dayEntityId; dayDesc reads like "05 Mon".
 */
@Entity
public class DayEntity {
    @Id
    private Long dayStartTime;
    private Long monthEntityId;
    private String dayDesc;

    @ToMany(referencedJoinProperty = "dayEntityId")
    private List<DiaryEntity> diaryList;

    private transient DaoSession daoSession;
    private transient DayEntityDao myDao;

    public DayEntity(Long dayStartTime, Long monthEntityId, String dayDesc) {
        this.dayStartTime = dayStartTime;
        this.monthEntityId = monthEntityId;
        this.dayDesc = dayDesc;
    }

    public DayEntity() {
    }

    public Long getDayStartTime() {
        return dayStartTime;
    }

    public void setDayStartTime(Long dayStartTime) {
        this.dayStartTime = dayStartTime;
    }

    public Long getMonthEntityId() {
        return monthEntityId;
    }

    public void setMonthEntityId(Long monthEntityId) {
        this.monthEntityId = monthEntityId;
    }

    public String getDayDesc() {
        return dayDesc;
    }

    public void setDayDesc(String dayDesc) {
        this.dayDesc = dayDesc;
    }

    /** Loaded from the database on first access; resetDiaryList makes the next call read again. */
    public List<DiaryEntity> getDiaries() {
        if (diaryList == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            DiaryEntityDao targetDao = daoSession.getDiaryDao();
            List<DiaryEntity> diaryListNew = targetDao.getDiaryListByDayId(dayStartTime);
            synchronized (this) {
                if (diaryList == null) {
                    diaryList = diaryListNew;
                }
            }
        }
        return diaryList;
    }

    public synchronized void resetDiaryList() {
        diaryList = null;
    }

    /** Re-reads the day's diaries, so rows deleted since drop out. */
    public void calculate() {
        resetDiaryList();
        getDiaries();
    }

    /** Reloads the row and drops the cached list, so both show what is stored now. */
    public void refresh() {
        checkDao();
        myDao.refresh(this);
        resetDiaryList();
    }

    private void checkDao() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getDayDao() : null;
    }
}
