/*
 * Holds the TempVideo table name and the names of its twelve columns as string constants, so
 * queries can refer to columns without repeating literals. The values match the camel-case names
 * used by the creation query and the ContentValues keys in TempVideo$Adapter. The Javadoc on each
 * constant names the Java type of the matching field.
 */
package lt.telnolor.tv.common.models.dbmodels;

/**
 * Has no instance state; every member is a static final String.
 */
public final class TempVideo$Table {
    /**
     * table name
     */
    public static final String TABLE_NAME = "TempVideo";

    /**
     * long
     */
    public static final String ID = "id";

    /**
     * String
     */
    public static final String LINK = "link";

    /**
     * long
     */
    public static final String CONTENTLENGTH = "contentLength";

    /**
     * String
     */
    public static final String CONTENTTYPE = "contentType";

    /**
     * String
     */
    public static final String CHECKSUM = "checksum";

    /**
     * String
     */
    public static final String PREVIEWIMAGELINK = "previewImageLink";

    /**
     * long
     */
    public static final String PREVIEWIMAGECONTENTLENGTH = "previewImageContentLength";

    /**
     * String
     */
    public static final String PREVIEWIMAGECONTENTTYPE = "previewImageContentType";

    /**
     * String
     */
    public static final String PREVIEWIMAGECHECKSUM = "previewImageChecksum";

    /**
     * int
     */
    public static final String DURATION = "duration";

    /**
     * int
     */
    public static final String HEIGHT = "height";

    /**
     * int
     */
    public static final String WIDTH = "width";

}
