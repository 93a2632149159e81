/*
 * Holds one row of the cleaner's joined query as four nullable link strings.
 */
package lt.telnolor.tv.common.cleaner;

import com.raizlabs.android.dbflow.structure.BaseQueryModel;

public class FileModel extends BaseQueryModel {
    String vLink;
    String pvLink;
    String iLink;
    String zLink;
}
