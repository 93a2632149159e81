/*
 * Checks how PlaylistQueries chooses what to play at a given moment. Setup makes playlist 1 the
 * default, plus playlists 2 and 3, and three schedules over the same month. Schedule 1 plays
 * playlist 2 all day on Mondays at priority 5, schedule 2 plays playlist 3 from 14:00 to 15:00 on
 * Mondays at priority 1, and schedule 3 plays playlist 2 on Tuesdays at priority 0. Playlist 3
 * gets items with differing hours, date limits and sort orders. Playlists 1 and 2 get one item
 * each, so the returned ids tell which playlist won.
 */
package lt.telnolor.tv.common.queries;

import com.raizlabs.android.dbflow.config.FlowManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import lt.telnolor.tv.common.Rows;
import lt.telnolor.tv.common.models.PlaylistEntities;
import lt.telnolor.tv.common.models.dbmodels.OriginalImage;
import lt.telnolor.tv.common.models.dbmodels.OriginalLink;
import lt.telnolor.tv.common.models.dbmodels.OriginalPlaylist;
import lt.telnolor.tv.common.models.dbmodels.OriginalPlaylistItem;
import lt.telnolor.tv.common.models.dbmodels.OriginalSchedule;

import static lt.telnolor.tv.common.Rows.time;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class PlaylistQueriesTest {

    /**
     * Both dates are in UTC, matching the UTC calendar in at().
     */
    private static final String JUNE = "\"dateFrom\":\"2026-06-01T00:00:00+00:00\",\"dateTo\":\"2026-06-30T00:00:00+00:00\"";

    @Before
    public void setUp() {
        FlowManager.init(RuntimeEnvironment.getApplication());
        Rows.save(OriginalPlaylist.class, "{\"id\":1,\"isDefault\":true}");
        Rows.save(OriginalPlaylist.class, "{\"id\":2}");
        Rows.save(OriginalPlaylist.class, "{\"id\":3}");
        Rows.save(OriginalSchedule.class, "{\"id\":1,\"playlistId\":2,\"priority\":5," + JUNE + ",\"allDay\":true,\"weekdayMo\":true}");
        Rows.save(OriginalSchedule.class, "{\"id\":2,\"playlistId\":3,\"priority\":1," + JUNE + ",\"timeFrom\":\"" + time(14, 0)
                + "\",\"timeTo\":\"" + time(15, 0) + "\",\"weekdayMo\":true}");
        Rows.save(OriginalSchedule.class, "{\"id\":3,\"playlistId\":2,\"priority\":0," + JUNE + ",\"allDay\":true,\"weekdayTu\":true}");
        Rows.save(OriginalImage.class, "{\"id\":100,\"link\":\"http://media.test/a.jpg\"}");
        Rows.save(OriginalLink.class, "{\"id\":200,\"link\":\"http://media.test/page\"}");
        // Items of playlist 3: 10 all day with sort order 2, 11 a link from 14:00 to 16:00 with
        // sort order 1, 12 a video starting the next month, 13 from 15:00 to 16:00, and 14 ending
        // mid-month.
        item(10, 3, "\"imageId\":100,\"sortOrder\":2,\"allDay\":true");
        item(11, 3, "\"linkId\":200,\"sortOrder\":1,\"startTime\":\"" + time(14, 0) + "\",\"endTime\":\"" + time(16, 0) + "\"");
        item(12, 3, "\"videoId\":300,\"sortOrder\":0,\"allDay\":true,\"startDate\":\"2026-07-01T00:00:00+00:00\"");
        item(13, 3, "\"imageId\":101,\"sortOrder\":3,\"startTime\":\"" + time(15, 0) + "\",\"endTime\":\"" + time(16, 0) + "\"");
        item(14, 3, "\"imageId\":102,\"sortOrder\":4,\"allDay\":true,\"endDate\":\"2026-06-14T00:00:00+00:00\"");
        item(20, 1, "\"imageId\":100,\"sortOrder\":0,\"allDay\":true");
        item(30, 2, "\"imageId\":100,\"sortOrder\":0,\"allDay\":true");
    }

    private static void item(long id, long playlistId, String fields) {
        Rows.save(OriginalPlaylistItem.class, "{\"id\":" + id + ",\"playlistId\":" + playlistId + "," + fields + "}");
    }

    private static long at(int year, int month, int day, int hour, int minute) {
        // clear() zeroes seconds and milliseconds, and Calendar months start at 0, hence month -
        // 1.
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendar.clear();
        calendar.set(year, month - 1, day, hour, minute);
        return calendar.getTimeInMillis();
    }

    private static List<Long> ids(List<PlaylistEntities> entities) {
        List<Long> ids = new ArrayList<>();
        for (PlaylistEntities entity : entities) {
            ids.add(entity.playlistItemId);
        }
        return ids;
    }

    @Test
    public void firstScheduleByPriorityPicksThePlaylistAndItemsFollowTheirDatesHoursAndOrder() {
        // Monday 15 June 2026, 14:30: schedules 1 (priority 5) and 2 (priority 1) cover it.
        List<PlaylistEntities> entities = new PlaylistQueries().getPlaylistEntities(at(2026, 6, 15, 14, 30));

        // At 14:30 on a Monday both schedules 1 and 2 apply, and priority 1 beats 5, so playlist 3
        // plays. Items 12 and 14 fall outside their dates and 13's hours have not begun, which
        // leaves 11 (sort order 1) before 10 (sort order 2).
        assertEquals(Arrays.asList(11L, 10L), ids(entities));
        // The entities carry the joined link and image URLs, not just ids.
        assertEquals("http://media.test/page", entities.get(0).lLink);
        assertEquals(200, entities.get(0).linkId);
        assertEquals("http://media.test/a.jpg", entities.get(1).iLink);
    }

    @Test
    public void hoursOfTheScheduleLimitIt() {
        // 15:30 is past schedule 2's hours, so the all-day schedule 1 serves.
        assertEquals(Arrays.asList(30L), ids(new PlaylistQueries().getPlaylistEntities(at(2026, 6, 15, 15, 30))));
    }

    @Test
    public void defaultPlaylistServesWhenNoScheduleMatches() {
        // Monday 6 July 2026 is after every schedule's dates.
        assertEquals(Arrays.asList(20L), ids(new PlaylistQueries().getPlaylistEntities(at(2026, 7, 6, 14, 30))));
        assertEquals(1, PlaylistQueries.getPlaylistIdForTime(at(2026, 7, 6, 14, 30)));
    }
}
