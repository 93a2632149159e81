/*
 * Database model for a schedule entry read through Gson's @Expose fields: a playlist id, an int
 * priority, date and time bounds as raw strings, an all-day flag and one flag per weekday. The
 * accessors only read and write fields, with no parsing, validation or link between fields.
 * Callers that combine the date range, time range and weekday flags must do so themselves.
 */
package lt.telnolor.tv.common.models.dbmodels;

import com.google.gson.annotations.Expose;
import com.raizlabs.android.dbflow.structure.BaseModel;

public class BaseSchedule extends BaseModel {

    @Expose
    long id;

    /**
     * Refers to a playlist by id only, and nothing here checks that the playlist exists.
     */
    @Expose
    long playlistId;

    /**
     * Any int is accepted, since this class applies no range or ordering.
     */
    @Expose
    int priority;

    /**
     * Dates and times are never parsed here, so their format is whatever the JSON or row held, and
     * an inverted range is kept as given.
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
     * allDay is stored on its own, so setting it neither clears nor overrides timeFrom and timeTo.
     */
    @Expose
    boolean allDay;

    /**
     * Seven independent flags, Monday through Sunday, all false on a new instance until set.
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

    public long getPlaylistId() {
        return playlistId;
    }

    public void setPlaylistId(long playlistId) {
        this.playlistId = playlistId;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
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
