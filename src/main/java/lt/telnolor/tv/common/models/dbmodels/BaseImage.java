/*
 * Holds the id, link, byte length, content type and checksum that Gson reads for an image; only
 * link and checksum have getters here.
 */
package lt.telnolor.tv.common.models.dbmodels;

import com.google.gson.annotations.Expose;
import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * An image file of a playlist item: where to download it and the MD5 of the file.
 */
public class BaseImage extends BaseModel {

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

    public String getLink() {
        return link;
    }

    public String getChecksum() {
        return checksum;
    }
}
