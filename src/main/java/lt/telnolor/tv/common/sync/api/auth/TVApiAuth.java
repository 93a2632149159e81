/*
 * Retrofit endpoints that both POST to the same token path and differ only in which request body
 * type is serialized.
 */
package lt.telnolor.tv.common.sync.api.auth;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * TV API interface (auth)
 */

public interface TVApiAuth {

    @POST("oauth/v2/token")
    Call<Token> getToken(@Body TokenRequest data);

    @POST("oauth/v2/token")
    Call<Token> getTokenTagToken(@Body TokenRequestDevice data);

}
