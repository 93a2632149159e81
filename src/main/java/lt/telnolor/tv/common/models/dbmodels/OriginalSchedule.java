/*
 * Schedule entries that sort by ascending priority, lowest value first.
 */
package lt.telnolor.tv.common.models.dbmodels;

public class OriginalSchedule extends BaseSchedule implements Comparable<OriginalSchedule>{
    @Override
    public int compareTo(OriginalSchedule o) {
        return priority - o.priority;
    }
}
