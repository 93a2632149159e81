/*
 * Holds a video record in two parallel sets of link, byte length, content type and checksum, one
 * for the file and one for its preview image, plus play length and frame size.
 */
package lt.telnolor.tv.common.models.dbmodels;

import com.google.gson.annotations.Expose;
import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * A video file of a playlist item with its preview image, its length and its size in pixels.
 */
public class BaseVideo extends BaseModel {

    @Expose
    long id;

    @Expose
    String link;

    @Expose
    long contentLength;

    @Expose
    String contentType;

    @Expose
    String checksum;

    @Expose
    String previewImageLink;

    @Expose
    long previewImageContentLength;

    @Expose
    String previewImageContentType;

    @Expose
    String previewImageChecksum;

    @Expose
    int duration;

    @Expose
    int height;

    @Expose
    int width;

    /**
     * Getters cover only the video file's link and checksum.
     */
    public String getLink() {
        return link;
    }

    public String getChecksum() {
        return checksum;
    }
}
