package lt.telnolor.tv.common.models.dbmodels;

/**
 * Original Work time model.
 */
public class OriginalWorkTime extends BaseWorkTime {}
