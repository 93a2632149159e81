/*
 * Concrete table model whose fields and accessors all come from BaseIfModifiedSince.
 */
package lt.telnolor.tv.common.models.dbmodels;

public class OriginalIfModifiedSince extends BaseIfModifiedSince {
}
