package lt.telnolor.tv.common.models.dbmodels;

/**
 * Row model to save temporaly version of url.
 */
public class TempIfModifiedSince extends BaseIfModifiedSince {}
