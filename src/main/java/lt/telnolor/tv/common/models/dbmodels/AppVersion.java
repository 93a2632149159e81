/*
 * Holds the three fields Gson fills from that answer, read through getters only; a field absent
 * from the JSON stays null.
 */
package lt.telnolor.tv.common.models.dbmodels;

import com.google.gson.annotations.Expose;

/**
 * The newer app that the device API names in its 426 answer: its version, where to download it
 * and the MD5 of the file.
 */
public class AppVersion {

    @Expose
    String version;

    @Expose
    String link;

    @Expose
    String checksum;

    public String getVersion() {
        return version;
    }

    public String getLink() {
        return link;
    }

    public String getChecksum() {
        return checksum;
    }
}
