package com.ralronex.vsdk.biometrics;

/**
 * An identificator executes its operations according to the model type.
 * The engine uses this information to pick the model
 * which is used to initialize the recognizer.
 *
 */
public enum ModelType {
    /** There must be the same words spoken during enrollment and recognition phases. */
    TEXT_DEPENDANT,

    /** Any words can be spoken during enrollment and recognition phases. */
    TEXT_INDEPENDANT
}
