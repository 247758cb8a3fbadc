/*
 * Combines four separately named parts on top of what BaseEntity provides, rather than a data
 * field: a CourseChapterPeriodEntity, a UserEntity, a LecturerEntity and a Long remainTime.
 */
package com.fs.edu.bean;

public class LivePeriodResponse extends BaseEntity {

    CourseChapterPeriodEntity period;

    UserEntity user;

    LecturerEntity lecturer;

    /**
     * Long, not long, so a value that was never set stays null and can be told apart from zero.
     */
    Long remainTime;

    public Long getRemainTime() {
        return remainTime;
    }

    public void setRemainTime(Long remainTime) {
        this.remainTime = remainTime;
    }

    public LecturerEntity getLecturer() {
        return lecturer;
    }

    public void setLecturer(LecturerEntity lecturer) {
        this.lecturer = lecturer;
    }

    public CourseChapterPeriodEntity getPeriod() {
        return period;
    }

    public void setPeriod(CourseChapterPeriodEntity period) {
        this.period = period;
    }

    public UserEntity getUser() {
        return user;
    }

    public void setUser(UserEntity user) {
        this.user = user;
    }
}
