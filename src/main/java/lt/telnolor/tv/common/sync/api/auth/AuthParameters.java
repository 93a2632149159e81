/*
 * Holds the three PIN-login values in final fields set once by the constructor and read through
 * getters; nothing is checked, so nulls pass through.
 */
package lt.telnolor.tv.common.sync.api.auth;

/**
 * What a PIN login sends: the PIN, the device serial and the push registration id.
 */
public class AuthParameters {

    private final String pin;
    private final String serial;
    private final String registration_id;

    public AuthParameters(String pin, String serial, String registration_id) {
        this.pin = pin;
        this.serial = serial;
        this.registration_id = registration_id;
    }

    public String getPin() {
        return pin;
    }

    public String getSerial() {
        return serial;
    }

    public String getRegistration_id() {
        return registration_id;
    }
}
