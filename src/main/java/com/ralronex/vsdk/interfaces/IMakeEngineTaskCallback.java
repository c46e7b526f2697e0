package com.ralronex.vsdk.interfaces;

import com.ralronex.vsdk.Exception;

/**
 * Interface called once an engine has been made
 */
public interface IMakeEngineTaskCallback {
    /**
     * Function called once an engine has been made
     * @param result as boolean
     */
    void onCompleted(boolean result) throws Exception;
}
