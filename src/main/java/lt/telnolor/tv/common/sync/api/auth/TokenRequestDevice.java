/*
 * Request body for the token endpoint when authenticating with a username and password together
 * with device identity. Two factories choose the grant type: buildNew sends the credentials,
 * device id and registration id, and buildRefresh sends only the refresh token. Every instance,
 * refresh requests included, also carries the device brand and model read from android.os.Build
 * when it is constructed. The fixed client fields are sent with every request.
 */
package lt.telnolor.tv.common.sync.api.auth;

import android.os.Build;

import com.google.gson.annotations.Expose;

/**
 * Used for sending required data for authentication with username/password (special account)
 */

public final class TokenRequestDevice {
    private static final String GRANT_TYPE_NEW = "https://auth.example/device";
    private static final String GRANT_TYPE_DEVICE = "https://auth.example/pt-device";
    private static final String GRANT_TYPE_REFRESH = "refresh_token";

    @Expose
    public final String client_id = "YOUR_CLIENT_ID";

    @Expose
    public final String client_secret = "YOUR_CLIENT_SECRET";

    /**
     * Set only by buildNew and null in refresh requests, like password.
     */
    @Expose
    public final String username;
    @Expose
    public final String password;
    @Expose
    public final String model;
    @Expose
    public final String refresh_token;

    @Expose
    public final String grant_type;

    @Expose
    public final String device_id;

    @Expose
    public final String registration_id;

    /**
     * Filled from Build.BRAND in the constructor, not from an argument.
     */
    @Expose
    public final String name;

    /**
     * Private so that the grant type and the fields it needs always come in the pairings fixed by
     * the factories.
     */
    private TokenRequestDevice(String username, String password, String refreshToken, String grantType, String deviceId, String registrationId) {
        this.username = username;
        this.password = password;
        this.refresh_token = refreshToken;
        this.grant_type = grantType;
        this.device_id = deviceId;
        name = Build.BRAND;
        model  = Build.MODEL;
        this.registration_id = registrationId;
    }

    /**
     * Uses GRANT_TYPE_DEVICE and leaves refresh_token null.
     */
    public static TokenRequestDevice buildNew(String username, String password, String deviceId, String registrationId) {
        return new TokenRequestDevice(username, password, null, GRANT_TYPE_DEVICE, deviceId, registrationId);
    }

    /**
     * Username, password, device id and registration id are null, but name and model are still
     * filled by the constructor.
     */
    public static TokenRequestDevice buildRefresh(String refreshToken) {
        return new TokenRequestDevice(null, null, refreshToken, GRANT_TYPE_REFRESH, null, null);
    }
}
