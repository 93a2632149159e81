/*
 * Immutable request body for the token endpoint, built only through two static factories that
 * choose the grant type and fill just the fields that grant needs, leaving the rest null. buildNew
 * sends the PIN, device id and registration id; buildRefresh sends only the refresh token. The
 * fixed client_id and client_secret fields travel with every request of either kind. Field names
 * match the JSON keys, so renaming a field changes what the server receives.
 */
package lt.telnolor.tv.common.sync.api.auth;

import com.google.gson.annotations.Expose;

/**
 * Used for sending required data for authentication
 */

public final class TokenRequest {
    /**
     * Grant type value sent in grant_type for a new PIN-based login.
     */
    private static final String GRANT_TYPE_NEW = "https://auth.example/device";
    /**
     * Grant type value sent in grant_type when renewing with a refresh token.
     */
    private static final String GRANT_TYPE_REFRESH = "refresh_token";

    @Expose
    public final String client_id = "YOUR_CLIENT_ID";

    @Expose
    public final String client_secret = "YOUR_CLIENT_SECRET";

    /**
     * Set only by buildNew and null in refresh requests.
     */
    @Expose
    public final String pin;
    /**
     * Set only by buildRefresh and null in new-login requests.
     */
    @Expose
    public final String refresh_token;

    @Expose
    public final String grant_type;

    @Expose
    public final String device_id;

    @Expose
    public final String registration_id;

    /**
     * Private so that callers cannot mix fields from the two grants.
     */
    private TokenRequest(String pin, String refreshToken, String grantType, String deviceId, String registrationId) {
        this.pin = pin;
        this.refresh_token = refreshToken;
        this.grant_type = grantType;
        this.device_id = deviceId;
        this.registration_id = registrationId;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("TokenRequest {");
        sb.append(" pin: ").append(pin);
        sb.append(", client_id: ").append(client_id);
        sb.append(", client_secret: ").append(client_secret);
        sb.append(", grant_type: ").append(grant_type);
        sb.append(", refresh_token: ").append(refresh_token);
        sb.append(", device_id: ").append(device_id);
        sb.append(", registration_id: ").append(registration_id);
        sb.append(" };");
        return sb.toString();
    }

    /**
     * Example: buildNew with PIN 1234, device dev and registration reg gives grant_type
     * GRANT_TYPE_NEW, pin 1234 and refresh_token null.
     */
    public static TokenRequest buildNew(String pin, String deviceId, String registrationId) {
        return new TokenRequest(pin, null, GRANT_TYPE_NEW, deviceId, registrationId);
    }

    /**
     * Every field except the refresh token, grant type and fixed client fields is null.
     */
    public static TokenRequest buildRefresh(String refreshToken) {
        return new TokenRequest(null, refreshToken, GRANT_TYPE_REFRESH, null, null);
    }
}
