package com.ralronex.vsdk.biometrics.identificator;

/**
 * Type of identificator error that happened during recognition process.
 *
 */
public enum IdentificatorErrorCode {
    /** Undefined Error Code. */
    UNEXPECTED_ERROR
}
