/*
 * Turns a timestamp's day of week into a DBFlow column condition on the matching weekday flag
 * column. The Weekday constant names double as the column names through toString, so renaming a
 * constant changes the queried column. The returned condition carries no operator; callers such as
 * ScheduleQueries append .is(true) to require the flag to be set.
 */
package lt.telnolor.tv.common.queries;

import com.raizlabs.android.dbflow.sql.builder.Condition;

import java.util.Calendar;

import lt.telnolor.tv.common.models.Day;

public abstract class DayConditions {

    protected enum Weekday {
        weekdayMo,
        weekdayTu,
        weekdayWe,
        weekdayTh,
        weekdayFr,
        weekdaySa,
        weekdaySu
    }

    protected static Condition columnCondition(Weekday weekday) {
        return Condition.column(weekday.toString());
    }

    /**
     * Uses the default time zone, so the same instant can select a different weekday column on
     * devices in different zones. If the Day value matches no case, null is returned.
     */
    public static Condition dayCondition(long timestamp) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);
        Condition condition = null;
        Day day = Day.fromValue(calendar.get(Calendar.DAY_OF_WEEK));
        switch (day) {

            case MONDAY:
                condition = columnCondition(Weekday.weekdayMo);
                break;
            case TUESDAY:
                condition = columnCondition(Weekday.weekdayTu);
                break;
            case WEDNESDAY:
                condition = columnCondition(Weekday.weekdayWe);
                break;
            case THURSDAY:
                condition = columnCondition(Weekday.weekdayTh);
                break;
            case FRIDAY:
                condition = columnCondition(Weekday.weekdayFr);
                break;
            case SATURDAY:
                condition = columnCondition(Weekday.weekdaySa);
                break;
            case SUNDAY:
                condition = columnCondition(Weekday.weekdaySu);
                break;
        }

        return condition;
    }
}
