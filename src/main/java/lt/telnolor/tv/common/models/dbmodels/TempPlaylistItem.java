/*
 * Declares no fields; every stored field comes from BasePlaylistItem.
 */
package lt.telnolor.tv.common.models.dbmodels;

public class TempPlaylistItem extends BasePlaylistItem {
}
