package com.ralronex.vsdk.common;

/**
 * This enum defines the kind of error that happens
 * during the detection, the recognition and the training operations.
 * A Warning is send but does not stop process.
 * A Error stops process, you should restart everything.
 *
 */
public enum ErrorType {
    /** error that stops any process occurring in the CSDK. */
    ERROR,

    /** warning does not stop any process occurring in the CSDK. */
    WARNING
}
