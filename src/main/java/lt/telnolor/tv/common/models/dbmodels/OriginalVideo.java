/*
 * A BaseVideo subtype with no members; the adapter stores it in its own table.
 */
package lt.telnolor.tv.common.models.dbmodels;

public class OriginalVideo extends BaseVideo{
}
