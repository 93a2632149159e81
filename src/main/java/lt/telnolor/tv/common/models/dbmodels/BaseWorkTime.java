/*
 * Database model for a work-time entry read through Gson's @Expose fields, shaped like
 * BaseSchedule without the playlist id and priority: date and time bounds as raw strings, an
 * all-day flag and seven weekday flags. The accessors are plain field reads and writes with no
 * validation, so an inverted date or time range is kept as given.
 */
package lt.telnolor.tv.common.models.dbmodels;

import com.google.gson.annotations.Expose;
import com.raizlabs.android.dbflow.structure.BaseModel;

public class BaseWorkTime extends BaseModel {
    /**
     * Plain long id with no uniqueness check in this class.
     */
    @Expose
    long id;

    /**
     * Dates stay strings and are never parsed here, so their format is whatever the source
     * supplied.
     */
    @Expose
    String dateFrom;

    @Expose
    String dateTo;

    @Expose
    String timeFrom;

    @Expose
    String timeTo;

    /**
     * allDay does not clear or override timeFrom and timeTo, so both keep the values they were
     * given.
     */
    @Expose
    boolean allDay;

    /**
     * One flag per weekday from Monday to Sunday, all seven false on a new instance.
     */
    @Expose
    boolean weekdayMo;

    @Expose
    boolean weekdayTu;

    @Expose
    boolean weekdayWe;

    @Expose
    boolean weekdayTh;

    @Expose
    boolean weekdayFr;

    @Expose
    boolean weekdaySa;

    @Expose
    boolean weekdaySu;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getDateFrom() {
        return dateFrom;
    }

    public void setDateFrom(String dateFrom) {
        this.dateFrom = dateFrom;
    }

    public String getDateTo() {
        return dateTo;
    }

    public void setDateTo(String dateTo) {
        this.dateTo = dateTo;
    }

    public String getTimeFrom() {
        return timeFrom;
    }

    public void setTimeFrom(String timeFrom) {
        this.timeFrom = timeFrom;
    }

    public String getTimeTo() {
        return timeTo;
    }

    public void setTimeTo(String timeTo) {
        this.timeTo = timeTo;
    }

    public boolean isAllDay() {
        return allDay;
    }

    public void setAllDay(boolean allDay) {
        this.allDay = allDay;
    }

    public boolean isWeekdayMo() {
        return weekdayMo;
    }

    public void setWeekdayMo(boolean weekdayMo) {
        this.weekdayMo = weekdayMo;
    }

    public boolean isWeekdayTu() {
        return weekdayTu;
    }

    public void setWeekdayTu(boolean weekdayTu) {
        this.weekdayTu = weekdayTu;
    }

    public boolean isWeekdayWe() {
        return weekdayWe;
    }

    public void setWeekdayWe(boolean weekdayWe) {
        this.weekdayWe = weekdayWe;
    }

    public boolean isWeekdayTh() {
        return weekdayTh;
    }

    public void setWeekdayTh(boolean weekdayTh) {
        this.weekdayTh = weekdayTh;
    }

    public boolean isWeekdayFr() {
        return weekdayFr;
    }

    public void setWeekdayFr(boolean weekdayFr) {
        this.weekdayFr = weekdayFr;
    }

    public boolean isWeekdaySa() {
        return weekdaySa;
    }

    public void setWeekdaySa(boolean weekdaySa) {
        this.weekdaySa = weekdaySa;
    }

    public boolean isWeekdaySu() {
        return weekdaySu;
    }

    public void setWeekdaySu(boolean weekdaySu) {
        this.weekdaySu = weekdaySu;
    }
}
