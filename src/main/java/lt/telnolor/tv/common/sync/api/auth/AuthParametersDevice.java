/*
 * Holds the four login values in final fields set once by the constructor and read through
 * getters, with no checks on null or empty values.
 */
package lt.telnolor.tv.common.sync.api.auth;

/**
 * What a username and password login sends, with the device serial and the push registration id.
 */
public class AuthParametersDevice {

    private final String username;
    private final String password;
    private final String serial;
    private final String registration_id;

    /**
     * All four are Strings, so only the argument order, username, password, serial, registration
     * id, tells them apart.
     */
    public AuthParametersDevice(String username, String password, String serial, String registration_id) {
        this.username = username;
        this.password = password;
        this.serial = serial;
        this.registration_id = registration_id;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public String getSerial() {
        return serial;
    }

    public String getRegistration_id() {
        return registration_id;
    }
}
