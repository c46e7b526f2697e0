package com.ralronex.vsdk.configuration.tasks.write;

import org.json.JSONObject;

/**
 * Interface called once a configuration has been written
 */
public interface IWriteConfigTaskCallback {
    /**
     * function called once a configuration has been written
     *
     * @param configurationJson represents configurationJson content
     */
    void onCompleted(JSONObject configurationJson);
}
