package com.ralronex.vsdk.biometrics.identificator;

/**
 * Type of result returned by the identificator.
 *
 */
public enum IdentificatorResultType {
    /** Result of the identification process. */
    IDENTIFICATION
}
