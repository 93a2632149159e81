/*
 * Holds one playlist entry as the API sends it, tying it to its playlist and to one media record
 * by id.
 */
package lt.telnolor.tv.common.models.dbmodels;

import com.google.gson.annotations.Expose;
import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * One entry of a playlist: an image, a video or a web link (the id of the other two is 0), shown
 * for duration seconds in sortOrder, between its dates and hours unless allDay.
 */
public class BasePlaylistItem extends BaseModel {

    @Expose
    long id;

    @Expose
    long playlistId;

    @Expose
    long videoId;

    @Expose
    long imageId;

    @Expose
    long linkId;

    @Expose
    long duration;

    @Expose
    String type;

    @Expose
    int sortOrder;

    /**
     * Dates and times stay as the JSON strings; nothing here parses or checks them.
     */
    @Expose
    String startDate;

    @Expose
    String endDate;

    @Expose
    String startTime;

    @Expose
    String endTime;

    @Expose
    boolean allDay;

    /**
     * Only the media ids have getters; the non-zero one tells which kind of media the item shows.
     */
    public long getVideoId() {
        return videoId;
    }

    public long getImageId() {
        return imageId;
    }

    public long getLinkId() {
        return linkId;
    }
}
