package com.ralronex.vsdk.biometrics.authenticator;

/**
 * Type of event sent by the authenticator.
 *
 */
public enum AuthenticatorEventCode {
    /* No event codes defined. */
}
