package lt.telnolor.tv.common.models.dbmodels;

/**
 * @see BaseLink
 */
public class OriginalLink extends BaseLink {
}
