package com.ralronex.vsdk.biometrics.authenticator;

import com.ralronex.vsdk.Exception;
import com.ralronex.vsdk.biometrics.Recognizer;

/**
 * Class responsible of doing the authentication from a single speaker.
 *
 */
public abstract class Authenticator
        extends Recognizer<AuthenticatorResultType, AuthenticatorEventCode, AuthenticatorErrorCode> {

    /** User to recognize. */
    protected String _userToRecognize;

    /**
     * Set user name on which recognition will be done.
     *
     * @param username user name
     * @throws Exception username is invalid
     */
    public void setUserToRecognize(final String username) throws Exception {
        // Null and empty names are both rejected, and a rejected call keeps the previously set
        // user.
        if (username == null || username.isEmpty()) {
            throw new Exception("user cannot be null or an empty string");
        }

        _userToRecognize = username;
    }

    /**
     * Get user name on which recognition will be done.
     *
     * @return the user name
     */
    public String getUserToRecognize() {
        // This is null until setUserToRecognize succeeds.
        return _userToRecognize;
    }
}
