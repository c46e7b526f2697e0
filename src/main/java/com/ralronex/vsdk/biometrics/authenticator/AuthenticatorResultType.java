package com.ralronex.vsdk.biometrics.authenticator;

/**
 * Type of result returned by the authenticator.
 *
 */
public enum AuthenticatorResultType {
    /** Result of the authentication process. */
    AUTHENTICATION
}
