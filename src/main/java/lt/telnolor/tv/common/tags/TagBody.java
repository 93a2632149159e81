/*
 * Wraps an array of long tag ids, stored exactly as passed.
 */
package lt.telnolor.tv.common.tags;

public class TagBody {

    long[] tags;

    public TagBody(long[] tags) {
        this.tags = tags;
    }

}
