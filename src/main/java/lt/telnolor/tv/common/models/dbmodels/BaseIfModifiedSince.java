/*
 * Holds a request URL and its If-Modified-Since value as plain strings; the subclass
 * OriginalIfModifiedSince is stored with requestUrl as primary key, so one value is kept per URL.
 */
package lt.telnolor.tv.common.models.dbmodels;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class BaseIfModifiedSince extends BaseModel {
    String requestUrl;
    String ifModifiedSince;

    public String getIfModifiedSince() {
        return ifModifiedSince;
    }

    public void setIfModifiedSince(String ifModifiedSince) {
        this.ifModifiedSince = ifModifiedSince;
    }

    public String getRequestUrl() {
        return requestUrl;
    }

    public void setRequestUrl(String requestUrl) {
        this.requestUrl = requestUrl;
    }
}
