/*
 * Declares a database entity that adds nothing to BaseVideo, whose fields the adapter persists.
 */
package lt.telnolor.tv.common.models.dbmodels;

public class TempVideo extends BaseVideo {

    public TempVideo() {
    }

}
