package com.ralronex.vsdk.tasks;

import com.ralronex.vsdk.Exception;

/**
 * Interface called after {@link CreateFileTask#onPostExecute(Void)}
 */
public interface ICreateFileTaskCallback {

    /**
     * Function called after file is created
     */
    void onCompleted() throws Exception;
}
