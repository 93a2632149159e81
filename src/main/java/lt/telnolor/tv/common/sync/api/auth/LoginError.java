/*
 * The two causes a failed login attempt can be reported with.
 */
package lt.telnolor.tv.common.sync.api.auth;

/**
 * possible login errors
 */
public enum  LoginError {
    PIN_IN_USE,
    INCORRECT_CREDENTIALS
}
