/*
 * Maps between Calendar's day-of-week numbers and named days, listed Monday first.
 */
package lt.telnolor.tv.common.models;

import java.util.Calendar;

/**
 * Days of the week, each holding its Calendar.DAY_OF_WEEK value.
 */
public enum Day {
    MONDAY(Calendar.MONDAY),
    TUESDAY(Calendar.TUESDAY),
    WEDNESDAY(Calendar.WEDNESDAY),
    THURSDAY(Calendar.THURSDAY),
    FRIDAY(Calendar.FRIDAY),
    SATURDAY(Calendar.SATURDAY),
    SUNDAY(Calendar.SUNDAY);

    private final int value;

    Day(int value) {
        this.value = value;
    }

    public static Day fromValue(int value) {
        for (Day day : values()) {
            if (day.value == value) {
                return day;
            }
        }
        // Calendar numbers days from 1 for Sunday to 7 for Saturday, so fromValue(1) is SUNDAY and
        // 0 or 8 throws; ordinal() follows the Monday-first order instead.
        throw new IllegalArgumentException("No day of week " + value);
    }
}
