package lt.telnolor.tv.common.models;

/**
 * A tag group as the device API lists it.
 */
public class Group {
}
