package com.ralronex.vsdk.tasks;

import java.io.File;

/**
 * Interface called after {@link CreateAudioFileTask#onPostExecute(Void)}
 */
public interface ICreateAudioFileCallback {

    /**
     * Function called after file is created
     */
    void onCompleted(File file);
}
