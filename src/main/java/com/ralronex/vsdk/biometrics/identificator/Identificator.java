package com.ralronex.vsdk.biometrics.identificator;

import com.ralronex.vsdk.biometrics.Recognizer;

/**
 * Class responsible of doing the identification of a user who might be in the database.
 *
 */
public abstract class Identificator
        extends Recognizer<IdentificatorResultType, IdentificatorEventCode, IdentificatorErrorCode> {
}
