/*
 * Table-backed link type whose columns all come from fields inherited from BaseLink.
 */
package lt.telnolor.tv.common.models.dbmodels;

public class TempLink extends BaseLink {

}
