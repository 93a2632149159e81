/*
 * Adds no members to BaseTimeSettings; it is a separate type stored in its own table.
 */
package lt.telnolor.tv.common.models.dbmodels;

public class TempTimeSettings extends BaseTimeSettings{
}
