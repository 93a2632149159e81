/*
 * Table-backed playlist type whose columns come from fields inherited from BasePlaylist.
 */
package lt.telnolor.tv.common.models.dbmodels;

public class TempPlaylist extends BasePlaylist{

}
