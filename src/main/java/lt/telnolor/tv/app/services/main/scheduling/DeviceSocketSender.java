/*
 * Pushes the work-time schedule as binary packets to a listener on local TCP port 5000.
 * sendCurrentSchedule loads the rows that end today or later. sendSchedule turns at most the first
 * of them into a 13-byte packet through buildPacket, holding start and end time, slot, the
 * weekdayMask bitmask and an XOR checksum. Failures are printed and swallowed.
 */
package lt.telnolor.tv.app.services.main.scheduling;

import com.raizlabs.android.dbflow.sql.builder.ConditionQueryBuilder;
import com.raizlabs.android.dbflow.sql.language.Select;

import java.io.DataOutputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import lt.telnolor.tv.common.models.dbmodels.OriginalWorkTime;

import static com.raizlabs.android.dbflow.sql.builder.Condition.column;

public class DeviceSocketSender
{
    public DeviceSocketSender()
    {
    }

    public void sendCurrentSchedule(boolean standby)
    {
        List<OriginalWorkTime> workTimes = findUpcomingWorkTimes(System.currentTimeMillis());
        sendSchedule(workTimes, standby);
    }

    public void sendSchedule(List<OriginalWorkTime> workTimes, boolean standby)
    {
        try
        {
            InetAddress serverAddr = InetAddress.getByName("127.0.0.1");
            Socket socket = new Socket(serverAddr, 5000);


            OutputStream stream = socket.getOutputStream();
            DataOutputStream output = new DataOutputStream(stream);

            // Caps the count at one, so only the first returned row is ever sent, and its slot
            // byte, (0 + 1) * 0x10 + 1, is always 0x11.
            int workTimesLength = Math.min(workTimes.size(), 1);

            for (int i=0; i < workTimesLength; i++)
            {
                OriginalWorkTime workTime = workTimes.get(i);
                Calendar calTo = Calendar.getInstance();
                Calendar calFrom = Calendar.getInstance();
                // Only hour and minute are read back, so the date part of timeTo and timeFrom does
                // not matter. A failed parse yields 0, and the local hour and minute of epoch 0
                // are sent instead.
                calTo.setTimeInMillis(DateUtils.parseDateTime(workTime.getTimeTo()));
                calFrom.setTimeInMillis(DateUtils.parseDateTime(workTime.getTimeFrom()));
                byte[] packet;
                if (!workTime.isAllDay())
                {
                    packet = buildPacket(
                            (byte) calFrom.get(Calendar.HOUR_OF_DAY),
                            (byte) calFrom.get(Calendar.MINUTE),
                            (byte) calTo.get(Calendar.HOUR_OF_DAY),
                            (byte) calTo.get(Calendar.MINUTE),

                            // position
                            (byte) ((i + 1) * 0x10 + 1),
                            // Weekdays
                            weekdayMask(workTime),
                            (byte) 24,
                            (byte) 1
                    );
                }
                else
                {
                    // All-day rows go out as a fixed 00:00 to 23:00 window.
                    packet = buildPacket(
                            (byte) 0,
                            (byte) 0,
                            (byte) 23,
                            (byte) 0,

                            // position
                            (byte) ((i + 1) * 0x10 + 1),
                            // Weekdays
                            weekdayMask(workTime),
                            (byte) 24,
                            (byte) 1
                    );
                }

                output.write(packet);
                output.flush();

                if (standby)
                {
                    // After a one-second pause, a fixed six-byte packet follows each schedule
                    // packet.
                    Thread.sleep(1000);
                    output.write(new byte[] { 6, 1, 0, 24, 1, 30 });
                    output.flush();
                }
            }

            // An empty list still opens and closes the connection without writing anything.
            output.close();
            socket.close();
        }
        catch(Exception e)
        {
            // Any failure, including a refused connection, is only printed, so callers cannot tell
            // whether the device got the schedule.
            e.printStackTrace();
        }
    }

    /**
     * Lays out a 13-byte frame: four fixed header bytes, the slot, on hour and minute, off hour
     * and minute, relay0, the weekday mask, relay1, then the checksum.
     */
    byte[] buildPacket(
            byte onHour,
            byte onMinute,
            byte offHour,
            byte offMinute,

            byte slot,
            byte weekdayMask,
            byte relay0,
            byte relay1
    )
    {
        byte[] packet = new byte[] {
            0x0D,
            0x01,
            0x00,
            0x5A,
            // Schedule slot
            slot,
            // Start time (hours, minutes)
            onHour,
            onMinute,
            // End time (hours, minutes)
            offHour,
            offMinute,
            relay0,
            // Weekday mask
            weekdayMask,
            relay1,

            // Checksum
            0x00
        };

        // XORs bytes 0 through 10, because the loop stops before length - 2. Relay1 at index 11
        // and the checksum byte itself are left out.
        byte checksum = packet[0];
        for (int i = 1; i < packet.length - 2; i++) {
            checksum ^= packet[i];
        }
        packet[packet.length - 1] = checksum;

        return packet;
    }

    /**
     * Returns rows whose dateTo, compared as text, is today's local midnight or later. The
     * '+00:00' is literal text added to local time. With no ordering, the database decides which
     * row comes first.
     */
    List<OriginalWorkTime> findUpcomingWorkTimes(long timeStamp)
    {
        DateFormat dateFormatCurrDate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'+00:00'");
        Calendar currDateTime = Calendar.getInstance();
        currDateTime.setTimeInMillis(timeStamp);
        currDateTime.set(Calendar.HOUR_OF_DAY, 0);
        currDateTime.set(Calendar.MINUTE, 0);
        currDateTime.set(Calendar.SECOND, 0);

        Calendar currTime = Calendar.getInstance();
        currTime.setTimeInMillis(timeStamp);

        List<OriginalWorkTime> workTimes = new Select().from(OriginalWorkTime.class).where(
                new ConditionQueryBuilder<OriginalWorkTime>
                        (OriginalWorkTime.class,
                                column("dateTo").greaterThanOrEq(dateFormatCurrDate.format(currDateTime.getTime()))
                        )
        ).queryList();

        return workTimes;
    }

    /**
     * Monday sets bit 1, and so on up to Sunday at bit 7, while bit 0 is always set. For example,
     * Monday and Friday give 0x02 + 0x20 = 0x22, which becomes 0x23.
     */
    byte weekdayMask(OriginalWorkTime workTime)
    {
        int total = 0;
        total += (workTime.isWeekdayMo() ? 0x02 : 0x00);
        total += (workTime.isWeekdayTu() ? 0x04 : 0x00);
        total += (workTime.isWeekdayWe() ? 0x08 : 0x00);
        total += (workTime.isWeekdayTh() ? 0x10 : 0x00);
        total += (workTime.isWeekdayFr() ? 0x20 : 0x00);
        total += (workTime.isWeekdaySa() ? 0x40 : 0x00);
        total += (workTime.isWeekdaySu() ? 0x80 : 0x00);
        return (byte) ((total & 0xFF) | 0x01);
    }
}
