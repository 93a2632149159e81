/*
 * Empty subclass whose columns all come from the inherited BaseWorkTime fields.
 */
package lt.telnolor.tv.common.models.dbmodels;

public class TempWorkTime extends BaseWorkTime {
}
