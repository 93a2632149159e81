/*
 * Column names for the PlaylistEntities query result, spelled exactly as
 * PlaylistEntities$QueryModelAdapter looks them up in a cursor, so a query alias that differs from
 * these leaves that field unset.
 */
package lt.telnolor.tv.common.models;

public final class PlaylistEntities$QueryModel {
  public static final String PLAYLISTITEMID = "playlistItemId";

  public static final String VLINK = "vLink";

  public static final String PLINK = "pLink";

  public static final String ILINK = "iLink";

  public static final String LLINK = "lLink";

  public static final String IMAGEID = "imageId";

  public static final String LINKID = "linkId";

  public static final String VIDEOID = "videoId";

  public static final String DURATION = "duration";

  public static final String HEIGHT = "height";

  public static final String WIDTH = "width";

  public static final String ISCACHED = "isCached";

  public static final String ZIPLINK = "zipLink";
}
