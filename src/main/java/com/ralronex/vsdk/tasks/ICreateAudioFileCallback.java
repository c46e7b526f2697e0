package com.ralronex.vsdk.tasks;

import java.io.File;

/**
 * Interface called after {@link CreateAudioFileTask#onPostExecute(Void)}
 */
public interface ICreateAudioFileCallback {

    /**
     * Function called after file is created
     *
     * @param file the written file, or null if it could not be written
     */
    void onCompleted(File file);
}
