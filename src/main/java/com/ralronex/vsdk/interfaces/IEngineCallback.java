package com.ralronex.vsdk.interfaces;

/**
 * Interface called once an engine operation is completed
 */
public interface IEngineCallback {

    /**
     *
     * function called once an engine operation is completed
     *
     * @param initialized represents engine status
     */
    void onCompleted(boolean initialized);
}
