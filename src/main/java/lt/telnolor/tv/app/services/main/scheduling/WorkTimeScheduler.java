/*
 * Decides whether now falls inside a stored work period, then arms the matching SLEEP or WAKE_UP
 * alarm through ScheduleManager; on TPV hardware it pushes the schedule through DeviceSocketSender
 * instead. Inside work time, scheduleSleep aims at the period's end. Otherwise scheduleWakeUp
 * looks for a later start today, and scheduleNextWakeUp walks forward day by day. Each query keeps
 * OriginalWorkTime rows whose dateFrom and dateTo span the day, whose DayConditions column is
 * true, and whose allDay flag or timeFrom and timeTo fit the time.
 */
package lt.telnolor.tv.app.services.main.scheduling;

import android.os.Build;

import com.raizlabs.android.dbflow.sql.builder.ConditionQueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OrderBy;
import com.raizlabs.android.dbflow.sql.language.Select;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import lt.telnolor.tv.app.services.main.ServiceAction;
import lt.telnolor.tv.common.queries.DayConditions;
import lt.telnolor.tv.common.models.dbmodels.OriginalWorkTime;

import static com.raizlabs.android.dbflow.sql.builder.Condition.column;
import static com.raizlabs.android.dbflow.sql.builder.Condition.CombinedCondition.begin;

public class WorkTimeScheduler
{
    private final ScheduleManager scheduler;
    private DeviceSocketSender sender;

    public WorkTimeScheduler(ScheduleManager scheduler, DeviceSocketSender sender)
    {
        this.scheduler = scheduler;
        this.sender = sender;
    }

    public void update()
    {
        // Only a manufacturer string of exactly TPV takes the socket path. Standby is sent when no
        // work period matches now, and the 2015 fallback is not applied.
        if (Build.MANUFACTURER.contentEquals("TPV"))
        {
            sender.sendCurrentSchedule(!isWorkTime(Calendar.getInstance(),false));
        }
        else {
            scheduleSleep(Calendar.getInstance());
        }
    }

    void scheduleSleep(final Calendar timeStamp)
    {
        if(isWorkTime(timeStamp,false))
        {
            // isWorkTime has just run this query for the same timestamp and found rows, so get(0)
            // is the matching row with the earliest timeFrom.
            OriginalWorkTime workTime = findWorkTimes(timeStamp.getTimeInMillis()).get(0);
            Calendar tempTimeStamp = Calendar.getInstance();
            String timeTo = workTime.getTimeTo();
            // If there is no timeTo, or the row is all-day, SLEEP is set for 23:59:59 of the same
            // day.
            if (timeTo != null)
            {
                if (workTime.isAllDay())
                {
                    timeStamp.set(Calendar.HOUR_OF_DAY, 23);
                    timeStamp.set(Calendar.MINUTE, 59);
                    timeStamp.set(Calendar.SECOND, 59);
                }
                else
                {
                    // Only the hour and minute of timeTo are used and its date is dropped. The
                    // whole timeTo minute is work time (see findWorkTimes), so SLEEP falls at the
                    // start of the next minute. For example, a timeTo of 1970-01-01T18:30:00 on
                    // any day gives 18:31:00 that day.
                    tempTimeStamp.setTimeInMillis(DateUtils.parseDateTime(timeTo));
                    timeStamp.set(Calendar.HOUR_OF_DAY, tempTimeStamp.get(Calendar.HOUR_OF_DAY));
                    // Calendar is lenient, so minute 59 + 1 rolls over: a timeTo of 23:59 gives
                    // 00:00 of the next day.
                    timeStamp.set(Calendar.MINUTE, tempTimeStamp.get(Calendar.MINUTE) + 1);
                    timeStamp.set(Calendar.SECOND, 0);
                }
            }
            else{
                timeStamp.set(Calendar.HOUR_OF_DAY, 23);
                timeStamp.set(Calendar.MINUTE, 59);
                timeStamp.set(Calendar.SECOND, 59);
            }
            scheduler.scheduleAction(ServiceAction.SLEEP, timeStamp);
        }
        else
        {
            scheduleWakeUp(timeStamp);
        }
    }

    void scheduleWakeUp(final Calendar timeStamp)
    {
        // Gets the earliest row today that is all-day or starts at or after the current minute.
        // Null means nothing is left today.
        OriginalWorkTime workTime = findWorkTime(timeStamp.getTimeInMillis());
        if(workTime != null)
        {
            String timeFrom = workTime.getTimeFrom();
            Calendar tempTimeStamp = Calendar.getInstance();
            if (timeFrom != null)
            {
                if (workTime.isAllDay())
                {
                    timeStamp.set(Calendar.HOUR_OF_DAY, 0);
                    timeStamp.set(Calendar.MINUTE, 0);
                    timeStamp.set(Calendar.SECOND, 0);
                }
                else
                {
                    // Only the time of day of timeFrom is copied onto today's date, seconds
                    // included. A start of 08:15:00 seen at 06:40 gives a WAKE_UP at 08:15:00
                    // today.
                    tempTimeStamp.setTimeInMillis(DateUtils.parseDateTime(timeFrom));
                    timeStamp.set(Calendar.HOUR_OF_DAY, tempTimeStamp.get(Calendar.HOUR_OF_DAY));
                    timeStamp.set(Calendar.MINUTE, tempTimeStamp.get(Calendar.MINUTE));
                    timeStamp.set(Calendar.SECOND, tempTimeStamp.get(Calendar.SECOND));
                }
            }
            else
            {
                // When called from update this is today's midnight, which has already passed, and
                // AlarmManager fires such alarms at once.
                timeStamp.set(Calendar.HOUR_OF_DAY, 0);
                timeStamp.set(Calendar.MINUTE, 0);
                timeStamp.set(Calendar.SECOND, 0);
            }
            scheduler.scheduleAction(ServiceAction.WAKE_UP, timeStamp);
        }
        else
        {
            scheduleNextWakeUp(timeStamp);
        }

    }

    /**
     * Starts from midnight and steps one day at a time. At midnight, findWorkTime accepts any row
     * of that day, so the row with the earliest timeFrom sets the WAKE_UP.
     */
    void scheduleNextWakeUp(Calendar timeStamp)
    {
        timeStamp.set(Calendar.HOUR_OF_DAY,0);
        timeStamp.set(Calendar.MINUTE, 0);
        timeStamp.set(Calendar.SECOND, 0);
        timeStamp.set(Calendar.MILLISECOND, 0);
        // Stops once no row's dateTo reaches the current day. For example, if the latest dateTo is
        // day D and nothing matches, days up to D+1 are tried and then the check fails.
        while (hasWorkTimesAfter(timeStamp.getTimeInMillis()))
        {
            // The day is advanced before the lookup, so today is never checked here.
            timeStamp.add(Calendar.DAY_OF_YEAR, 1);
            OriginalWorkTime workTime = findWorkTime(timeStamp.getTimeInMillis());
            if (workTime == null)
            {
                continue;
            }
            Calendar tempTimeStamp = Calendar.getInstance();
            String timeFrom = workTime.getTimeFrom();
            // allDay is not checked here: any non-null timeFrom sets the time, all-day rows
            // included.
            if (timeFrom != null)
            {
                tempTimeStamp.setTimeInMillis(DateUtils.parseDateTime(timeFrom));
                timeStamp.set(Calendar.HOUR_OF_DAY, tempTimeStamp.get(Calendar.HOUR_OF_DAY));
                timeStamp.set(Calendar.MINUTE, tempTimeStamp.get(Calendar.MINUTE));
                timeStamp.set(Calendar.SECOND, tempTimeStamp.get(Calendar.SECOND));
            }
            else{
                // A row with no start time wakes at the start of that day.
                timeStamp.set(Calendar.HOUR_OF_DAY, 0);
                timeStamp.set(Calendar.MINUTE, 0);
                timeStamp.set(Calendar.SECOND, 0);
            }
            scheduler.scheduleAction(ServiceAction.WAKE_UP, timeStamp);
            break;
        }
    }

    public boolean isWorkTime(Calendar currentTime, boolean checkYearFallback){
        boolean result;
        List<OriginalWorkTime> workTimes = findWorkTimes(currentTime.getTimeInMillis());

        if (checkYearFallback) {
            // With the fallback, an empty result still counts as work time in 2015, and
            // handleYear2015 then runs ensureScheduled. The || short-circuit skips that call
            // whenever rows match.
            result = workTimes.size() > 0 || handleYear2015(currentTime);
        } else {
            result = workTimes.size() > 0;
        }

        return result;
    }

    public boolean handleYear2015(Calendar currentTime){
        // Reports 2015 as work time and has ScheduleManager arm its regular alarms once.
        if(currentTime.get(Calendar.YEAR) == 2015)
        {
            scheduler.ensureScheduled();
            return true;
        }
        return false;
    }

    OriginalWorkTime findWorkTime(long timeStamp)
    {
        Calendar zeroCalendar = Calendar.getInstance();
        zeroCalendar.setTimeInMillis(0);
        // The comparisons are textual, so they order correctly only when stored values use this
        // same layout.
        DateFormat dateFormatCurrDate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'+00:00'");
        Calendar currDateTime = Calendar.getInstance();
        currDateTime.setTimeInMillis(timeStamp);
        currDateTime.set(Calendar.HOUR_OF_DAY,0);
        currDateTime.set(Calendar.MINUTE,0);
        currDateTime.set(Calendar.SECOND,0);
        Date currDate = new Date(currDateTime.getTimeInMillis());

        Calendar currTime = Calendar.getInstance();
        currTime.setTimeInMillis(timeStamp);
        // The zero calendar keeps the local date of epoch 0 and takes only the current hour and
        // minute, with seconds at zero. Times of day are therefore compared as HH:mm:00 on one
        // fixed date.
        zeroCalendar.set(Calendar.HOUR_OF_DAY,currTime.get(Calendar.HOUR_OF_DAY));
        zeroCalendar.set(Calendar.MINUTE,currTime.get(Calendar.MINUTE));
        Date currentDate = new Date(zeroCalendar.getTimeInMillis());

        // Sorting by timeFrom ascending puts today's next start first.
        List<OriginalWorkTime> workTimes = new Select().from(OriginalWorkTime.class).where(
                new ConditionQueryBuilder<OriginalWorkTime>
                        (OriginalWorkTime.class,
                                column("dateFrom").lessThanOrEq(dateFormatCurrDate.format(currDate)),
                                column("dateTo").greaterThanOrEq(dateFormatCurrDate.format(currDate)),
                                DayConditions.dayCondition(timeStamp).is(true),
                                begin(column("allDay").is(true)).or(column("timeFrom").greaterThanOrEq(dateFormatCurrDate.format(currentDate)))
                        )
        ).orderBy(OrderBy.columns("timeFrom").ascending())
                .queryList();

        return workTimes.isEmpty() ? null : workTimes.get(0);
    }
    /**
     * True while any row's dateTo is on or after the day of timeStamp, whatever the weekday or
     * time. scheduleNextWakeUp uses it as its stop condition.
     */
    boolean hasWorkTimesAfter(final long timeStamp)

    {
        DateFormat dateFormatCurrDate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'+00:00'");
        Calendar currDateTime = Calendar.getInstance();
        currDateTime.setTimeInMillis(timeStamp);
        currDateTime.set(Calendar.HOUR_OF_DAY,0);
        currDateTime.set(Calendar.MINUTE,0);
        currDateTime.set(Calendar.SECOND,0);
        currDateTime.set(Calendar.MILLISECOND,0);
        Date currDate = new Date(currDateTime.getTimeInMillis());

        List<OriginalWorkTime> workTimes = new Select().from(OriginalWorkTime.class).where(
                new ConditionQueryBuilder<OriginalWorkTime>
                        (OriginalWorkTime.class,
                                column("dateTo").greaterThanOrEq(dateFormatCurrDate.format(currDate))
                        )
        ).queryList();

        return !workTimes.isEmpty();
    }

    List<OriginalWorkTime> findWorkTimes(long timeStamp)
    {
        DateFormat dateFormatCurrDate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'+00:00'");
        Calendar currDateTime = Calendar.getInstance();
        currDateTime.setTimeInMillis(timeStamp);
        currDateTime.set(Calendar.HOUR_OF_DAY,0);
        currDateTime.set(Calendar.MINUTE,0);
        currDateTime.set(Calendar.SECOND,0);

        Calendar currTime = Calendar.getInstance();
        currTime.setTimeInMillis(timeStamp);
        Calendar zeroCalendar = Calendar.getInstance();
        zeroCalendar.setTimeInMillis(0);
        zeroCalendar.set(Calendar.HOUR_OF_DAY,currTime.get(Calendar.HOUR_OF_DAY));
        zeroCalendar.set(Calendar.MINUTE,currTime.get(Calendar.MINUTE));

        // Keeps rows whose date range covers today, whose weekday column is set, and that are
        // all-day or have timeFrom <= current minute <= timeTo. Because seconds are dropped, a row
        // ending at 18:30:00 still matches at 18:30:59 but not at 18:31.
        List<OriginalWorkTime> workTimes = new Select().from(OriginalWorkTime.class).where(
                new ConditionQueryBuilder<OriginalWorkTime>
                        (OriginalWorkTime.class,
                                column("dateFrom").lessThanOrEq(dateFormatCurrDate.format(currDateTime.getTime())),
                                column("dateTo").greaterThanOrEq(dateFormatCurrDate.format(currDateTime.getTime())),
                                DayConditions.dayCondition(timeStamp).is(true),
                                begin(column("allDay").is(true)).or(begin(
                                        column("timeFrom").lessThanOrEq(dateFormatCurrDate.format(zeroCalendar.getTime())))
                                        .and(column("timeTo").greaterThanOrEq(dateFormatCurrDate.format(zeroCalendar.getTime())))
                                )
                        )

        ).orderBy(OrderBy.columns("timeFrom").ascending())
                .queryList();

        return workTimes;
    }
}
