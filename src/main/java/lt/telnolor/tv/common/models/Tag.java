package lt.telnolor.tv.common.models;

/**
 * A tag as the device API lists it.
 */
public class Tag {
}
