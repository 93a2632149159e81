/*
 * Adds no members; every persisted field is inherited from BaseSchedule.
 */
package lt.telnolor.tv.common.models.dbmodels;

public class TempSchedule extends BaseSchedule {
}
