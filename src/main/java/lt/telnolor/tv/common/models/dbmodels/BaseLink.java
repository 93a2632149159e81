/*
 * Database model for a link with an id, a cache flag, a checksum and a zip link, where every field
 * carries Gson's @Expose, so each stays included when Gson is built to exclude unexposed fields.
 */
package lt.telnolor.tv.common.models.dbmodels;

import com.google.gson.annotations.Expose;
import com.raizlabs.android.dbflow.structure.BaseModel;

public class BaseLink extends BaseModel {

    @Expose
    long id;

    @Expose
    String link;

    @Expose
    boolean isCached;

    @Expose
    String checksum;

    @Expose
    String zipLink;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public boolean isCached() {
        return isCached;
    }

    public void setCached(boolean cached) {
        isCached = cached;
    }

    /**
     * The accessor is spelled CheckSum, but the field, and so the JSON name Gson uses, is
     * checksum.
     */
    public String getCheckSum() {
        return checksum;
    }

    public void setCheckSum(String checkSum) {
        this.checksum = checkSum;
    }

    public String getZipLink() {
        return zipLink;
    }

    public void setZipLink(String zipLink) {
        this.zipLink = zipLink;
    }
}
