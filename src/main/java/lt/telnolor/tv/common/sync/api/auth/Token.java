/*
 * Holds the token response, with fields named in snake_case so Gson maps the JSON keys to them
 * directly; @Expose marks them for serializers that honour that annotation.
 */
package lt.telnolor.tv.common.sync.api.auth;

import com.google.gson.annotations.Expose;

/**
 * Return value from api login and refresh
 */

public class Token {

    @Expose
    public String access_token;

    @Expose
    public String refresh_token;

    @Expose
    public String scope;

    /**
     * Renders all three fields, and a null field appears as the text null.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("Token: {");
        sb.append("access_token: ").append(access_token);
        sb.append(", refresh_token: ").append(refresh_token);
        sb.append(", scope: ").append(scope);
        sb.append("}");
        return sb.toString();
    }
}
