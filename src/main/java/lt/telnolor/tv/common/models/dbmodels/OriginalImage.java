package lt.telnolor.tv.common.models.dbmodels;

/**
 * @see BaseImage
 */
public class OriginalImage extends BaseImage {
}
