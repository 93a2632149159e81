/*
 * Picks the playlist for a given moment and loads its currently active items with their video,
 * image and link data. ScheduleQueries supplies the schedules matching that moment; the first one
 * wins, else the playlist flagged isDefault is used. Item rows are then filtered by the calendar
 * date and the time of day, each rendered as text by one shared formatter, and mapped into
 * PlaylistEntities.
 */
package lt.telnolor.tv.common.queries;

import com.raizlabs.android.dbflow.sql.builder.Condition;
import com.raizlabs.android.dbflow.sql.builder.Condition.CombinedCondition;
import com.raizlabs.android.dbflow.sql.language.ColumnAlias;
import com.raizlabs.android.dbflow.sql.language.Join;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.Where;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import lt.telnolor.tv.common.models.PlaylistEntities;
import lt.telnolor.tv.common.models.dbmodels.OriginalImage;
import lt.telnolor.tv.common.models.dbmodels.OriginalLink;
import lt.telnolor.tv.common.models.dbmodels.OriginalPlaylist;
import lt.telnolor.tv.common.models.dbmodels.OriginalPlaylistItem;
import lt.telnolor.tv.common.models.dbmodels.OriginalSchedule;
import lt.telnolor.tv.common.models.dbmodels.OriginalVideo;

import static com.raizlabs.android.dbflow.sql.language.ColumnAlias.column;

public class PlaylistQueries {

    /**
     * Formats local-time fields and appends a literal "+00:00"; no offset conversion happens, and
     * comparisons against stored columns are textual.
     */
    private final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'+00:00'");

    /**
     * Schedules come back ordered by ascending priority, so the lowest priority value wins; with
     * no schedule and no default playlist this returns -1.
     */
    public static long getPlaylistIdForTime(long timestamp) {
        List<OriginalSchedule> schedules = ScheduleQueries.querySchedules(timestamp);
        if (schedules.isEmpty()) {
            return getDefaultPlaylistId();
        } else {
            return schedules.get(0).getPlaylistId();
        }
    }

    static long getDefaultPlaylistId() {
        OriginalPlaylist playlist = new Select().from(OriginalPlaylist.class)
                .where(Condition.column("isDefault").is(true))
                .querySingle();
        // -1 marks the absence of a default playlist; passing it on simply matches no items.
        return playlist == null ? -1 : playlist.getId();
    }

    /**
     * Same selection as getPlaylistIdForTime, but it goes on to fetch the items instead of
     * returning the id.
     */
    public List<PlaylistEntities> getPlaylistEntities(long timestamp) {
        List<OriginalSchedule> schedules = ScheduleQueries.querySchedules(timestamp);
        if (schedules.isEmpty()) {
            return queryPlaylistEntities(getDefaultPlaylistId(), timestamp);
        } else {
            return queryPlaylistEntities(schedules.get(0).getPlaylistId(), timestamp);
        }
    }

    List<PlaylistEntities> queryPlaylistEntities(long playlistId, long timestamp) {
        // dateCal becomes midnight of the timestamp's local day and is compared with the start and
        // end dates.
        Calendar dateCal = Calendar.getInstance();
        dateCal.setTimeInMillis(timestamp);
        dateCal.set(Calendar.HOUR_OF_DAY, 0);
        dateCal.set(Calendar.MINUTE, 0);
        dateCal.set(Calendar.SECOND, 0);
        Calendar nowCal = Calendar.getInstance();
        nowCal.setTimeInMillis(timestamp);
        // timeCal keeps only the hour and minute on the epoch's local date with zero seconds, so,
        // e.g., 14:35:50 is compared as 14:35:00 against the start and end times.
        Calendar timeCal = Calendar.getInstance();
        timeCal.setTimeInMillis(0);
        timeCal.set(Calendar.HOUR_OF_DAY, nowCal.get(Calendar.HOUR_OF_DAY));
        timeCal.set(Calendar.MINUTE, nowCal.get(Calendar.MINUTE));

        // Aliases must match the PlaylistEntities fields that queryCustomList fills; the unaliased
        // columns keep their own names.
        return buildPlaylistQuery(playlistId, dateCal, timeCal, new ColumnAlias[]{
                column("OriginalPlaylistItem.id").as("playlistItemId"),
                column("OriginalVideo.link").as("vLink"),
                column("previewImageLink").as("pLink"),
                column("OriginalImage.link").as("iLink"),
                column("OriginalLink.link").as("lLink"),
                column("OriginalVideo.width").as("width"),
                column("OriginalVideo.height").as("height"),
                column("OriginalLink.isCached").as("isCached"),
                column("OriginalLink.zipLink").as("zipLink"),
                column("imageId"),
                column("videoId"),
                column("linkId"),
                column("OriginalPlaylistItem.duration")}).queryCustomList(PlaylistEntities.class);
    }

    /**
     * LEFT joins keep an item that has only one of a video, image or link, leaving the other
     * columns null.
     */
    private Where<OriginalPlaylistItem> buildPlaylistQuery(long playlistId, Calendar dateCal, Calendar timeCal, ColumnAlias[] columns) {
        return new Select(columns)
                .from(OriginalPlaylistItem.class)
                .join(OriginalVideo.class, Join.JoinType.LEFT).on(Condition.column("OriginalPlaylistItem.videoId").is("OriginalVideo.id"))
                .join(OriginalImage.class, Join.JoinType.LEFT).on(Condition.column("OriginalPlaylistItem.imageId").is("OriginalImage.id"))
                .join(OriginalLink.class, Join.JoinType.LEFT).on(Condition.column("OriginalPlaylistItem.linkId").is("OriginalLink.id"))
                .where(Condition.column("playlistId").is(playlistId),
                        CombinedCondition.begin(CombinedCondition.begin(Condition.column("startDate").lessThanOrEq(dateFormat.format(dateCal.getTime()))).or(Condition.column("startDate").isNull())).and(CombinedCondition.begin(Condition.column("endDate").greaterThanOrEq(dateFormat.format(dateCal.getTime()))).or(Condition.column("endDate").isNull())),
                        CombinedCondition.begin(Condition.column("allDay").is(true)).or(CombinedCondition.begin(
                                CombinedCondition.begin(Condition.column("startTime").lessThanOrEq(dateFormat.format(timeCal.getTime()))).or(Condition.column("startTime").isNull())).and(CombinedCondition.begin(Condition.column("endTime").greaterThanOrEq(dateFormat.format(timeCal.getTime()))).or(Condition.column("endTime").isNull()))
                        )
                )
                .orderBy(true, "sortOrder");
    }
}
