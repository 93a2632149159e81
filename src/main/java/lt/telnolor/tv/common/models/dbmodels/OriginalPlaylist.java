package lt.telnolor.tv.common.models.dbmodels;

/**
 * @see BasePlaylist
 */
public class OriginalPlaylist extends BasePlaylist {
}
