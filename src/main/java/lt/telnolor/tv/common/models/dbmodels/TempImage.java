/*
 * Table-backed image type whose columns all come from fields inherited from BaseImage.
 */
package lt.telnolor.tv.common.models.dbmodels;

public class TempImage extends BaseImage {

}
