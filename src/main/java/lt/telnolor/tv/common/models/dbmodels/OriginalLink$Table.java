/*
 * Names the OriginalLink table and its five columns, which OriginalLink$Adapter uses as
 * ContentValues keys and cursor lookups.
 */
package lt.telnolor.tv.common.models.dbmodels;

/**
 * @see OriginalLink
 */
public final class OriginalLink$Table {

    public static final String TABLE_NAME = "OriginalLink";

    public static final String ID = "id";

    public static final String LINK = "link";

    public static final String ISCACHED = "isCached";

    public static final String CHECKSUM = "checksum";

    public static final String ZIPLINK = "zipLink";

}
