/*
 * JSON body for sendToken; @Expose makes the shared Gson serialize the token field.
 */
package lt.telnolor.tv.common.sync.api;

import com.google.gson.annotations.Expose;

public class RegistrationRequest {
    @Expose
    String token;

    public RegistrationRequest(String token) {
        this.token = token;
    }
}
