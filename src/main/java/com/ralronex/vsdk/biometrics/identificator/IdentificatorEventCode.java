package com.ralronex.vsdk.biometrics.identificator;

/**
 * Type of event sent by the identificator.
 *
 */
public enum IdentificatorEventCode {
    /* No event codes defined. */
}
