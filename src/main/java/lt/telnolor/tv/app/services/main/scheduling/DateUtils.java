/*
 * Turns a yyyy-MM-dd'T'HH:mm:ss string, read in the default time zone, into epoch milliseconds.
 */
package lt.telnolor.tv.app.services.main.scheduling;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils
{
    public static long parseDateTime(final String time)
    {
        long timeParsed = 0;
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        try {
            // Any text after the seconds is ignored, and input that cannot be parsed leaves the
            // result at 0.
            Date timeToFetch = dateFormat.parse(time);
            timeParsed = timeToFetch.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timeParsed;
    }
}
