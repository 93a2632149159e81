/*
 * Holds the table and column names of the OriginalImage table, which OriginalImage$Adapter uses as
 * ContentValues keys, cursor lookups and query conditions.
 */
package lt.telnolor.tv.common.models.dbmodels;

/**
 * @see OriginalImage
 */
public final class OriginalImage$Table {

    public static final String TABLE_NAME = "OriginalImage";

    public static final String ID = "id";

    public static final String LINK = "link";

    public static final String CONTENTLENGTH = "contentLength";

    public static final String CONTENTTYPE = "contentType";

    public static final String CHECKSUM = "checksum";

}
