/*
 * Finds the schedules in effect at a moment, lowest priority value first, for PlaylistQueries to
 * choose from. A schedule must cover the local day between dateFrom and dateTo, have the weekday
 * flag for that day set through DayConditions, and be either allDay or span the current hour and
 * minute. Dates and times are formatted to text here and compared textually, so the stored columns
 * must use the same format.
 */
package lt.telnolor.tv.common.queries;

import com.raizlabs.android.dbflow.sql.builder.Condition;
import com.raizlabs.android.dbflow.sql.builder.Condition.CombinedCondition;
import com.raizlabs.android.dbflow.sql.language.Select;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import lt.telnolor.tv.common.models.dbmodels.OriginalSchedule;

import static com.raizlabs.android.dbflow.sql.builder.Condition.column;

public class ScheduleQueries {

    public static List<OriginalSchedule> querySchedules(long timestamp) {
        // The same pattern as PlaylistQueries, so both sides of each comparison are literal text
        // in one layout.
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'+00:00'");
        Calendar dateCal = Calendar.getInstance();
        dateCal.setTimeInMillis(timestamp);
        dateCal.set(Calendar.HOUR_OF_DAY, 0);
        dateCal.set(Calendar.MINUTE, 0);
        dateCal.set(Calendar.SECOND, 0);
        Calendar nowCal = Calendar.getInstance();
        nowCal.setTimeInMillis(timestamp);
        Calendar timeCal = Calendar.getInstance();
        timeCal.setTimeInMillis(0);
        timeCal.set(Calendar.HOUR_OF_DAY, nowCal.get(Calendar.HOUR_OF_DAY));
        timeCal.set(Calendar.MINUTE, nowCal.get(Calendar.MINUTE));
        // Unlike playlist items, null bounds here are not treated as open: in SQL a null dateFrom,
        // dateTo, timeFrom or timeTo fails its comparison, so that schedule is never matched.
        return new Select()
                .from(OriginalSchedule.class)
                .where(column("dateFrom").lessThanOrEq(dateFormat.format(dateCal.getTime())),
                        column("dateTo").greaterThanOrEq(dateFormat.format(dateCal.getTime())),
                        DayConditions.dayCondition(timestamp).is(true),
                        CombinedCondition.begin(Condition.column("allDay").is(true)).or(CombinedCondition.begin(
                                Condition.column("timeFrom").lessThanOrEq(dateFormat.format(timeCal.getTime()))
                        ).and(Condition.column("timeTo").greaterThanOrEq(dateFormat.format(timeCal.getTime()))))
                )
                .orderBy(true, "priority")
                .queryList();
    }
}
