package com.ralronex.vsdk.tasks;

import android.os.AsyncTask;

import com.ralronex.vsdk.Exception;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Task to create and write bytes into a file
 */
public class CreateAudioFileTask extends AsyncTask<Void, Void, Void> {
    /**
     * All final fields are checked in the constructor, so doInBackground can rely on a non-empty
     * buffer and a non-null callback.
     */
    private final File directory;
    private final String fileName;
    private final byte[] buffer;
    private final ICreateAudioFileCallback callback;

    /**
     * Written on the background thread and read in onPostExecute on the UI thread. AsyncTask makes
     * the value visible between the two.
     */
    private File file;

    /**
     * Constructor to create a CreateAudioFileTask
     *
     * @param directory Directory to create the file
     * @param fileName fileName of the file
     * @param buffer bytes to write into the file
     * @param callback callback called with file as parameters
     * @throws Exception in case of error
     */
    public CreateAudioFileTask(final File directory, final String fileName, final byte[] buffer, final ICreateAudioFileCallback callback) throws Exception {
        // Checks run on the caller's thread, so bad arguments fail before any background work
        // starts.
        if (directory == null) {
            throw new Exception("directory is null");
        }
        if (!directory.exists()) {
            throw new Exception("directory doesn't exist");
        }
        if (fileName == null || fileName.isEmpty()) {
            throw new Exception("fileName is null or an empty string");
        }
        if (buffer == null || buffer.length == 0) {
            throw new Exception("buffer is null or empty");
        }
        if (callback == null) {
            throw new Exception("callback is null");
        }

        this.directory = directory;
        this.fileName = fileName;
        this.buffer = buffer;
        this.callback = callback;
    }

    /**
     * Create file in the directory and write buffer into it
     *
     * @param voids Any
     * @return void
     */
    @Override
    protected Void doInBackground(Void... voids) {
        // Creation and write errors are printed, and the callback then receives null.
        file = new File(directory, fileName);

        try {
            if (!file.exists()) {
                file.createNewFile();
            }
        } catch (IOException e) {
            new Exception(e.getMessage()).printFormattedMessage();
        }

        if (buffer != null && buffer.length > 0) {
            // FileOutputStream truncates an existing file, so earlier content is replaced, not
            // appended to.
            try (FileOutputStream stream = new FileOutputStream(file)) {
                stream.write(buffer);
            } catch (IOException e) {
                new Exception(e.getMessage()).printFormattedMessage();
                file = null;
            }
        }

        return null;
    }

    /**
     * Callback called with file as parameter
     *
     * @param aVoid void
     */
    @Override
    protected void onPostExecute(Void aVoid) {
        // Runs on the UI thread after doInBackground, whatever its outcome.
        super.onPostExecute(aVoid);

        callback.onCompleted(file);
    }
}
