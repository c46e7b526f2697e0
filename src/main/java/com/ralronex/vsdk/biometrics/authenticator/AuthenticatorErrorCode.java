package com.ralronex.vsdk.biometrics.authenticator;

/**
 * Type of authenticator error that happened during recognition process.
 *
 */
public enum AuthenticatorErrorCode {
    /** Undefined Error Code. */
    UNEXPECTED_ERROR
}
