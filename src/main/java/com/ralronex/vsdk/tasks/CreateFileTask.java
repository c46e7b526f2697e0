package com.ralronex.vsdk.tasks;

import android.os.AsyncTask;

import com.ralronex.vsdk.Exception;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

/**
 * Task to create and write content into a file
 */
public class CreateFileTask extends AsyncTask<Void, Void, Void> {
    private final String path;
    private final String content;
    private final ICreateFileTaskCallback callback;
    private boolean written;

    /**
     * Constructor to create a CreateFileTask
     *
     * @param path Path of the file
     * @param content Content of the file
     * @param callback callback called once the file is written
     * @exception Exception in case of error
     */
    public CreateFileTask(final String path, final String content, final ICreateFileTaskCallback callback) throws Exception {
        // Validated up front so the background step never sees a null path or empty content.
        if (path == null || path.isEmpty()) {
            throw new Exception("path is null or an empty string");
        }
        if (content == null || content.isEmpty()) {
            throw new Exception("stringToWrite is null or an empty string");
        }
        if (callback == null) {
            throw new Exception("callback is null");
        }

        this.path = path;
        this.content = content;
        this.callback = callback;
    }

    /**
     * Create file in the specific path with the specified content
     *
     * @param voids Any
     * @return void
     */
    @Override
    protected Void doInBackground(Void... voids) {
        // An existing file is deleted first, so the result holds only the new content.
        File file = new File(path);

        if (file.exists()) {
            file.delete();
        }

        // On failure the error is printed, and the write below is still attempted.
        try {
            file.createNewFile();
        } catch (IOException e) {
            new Exception(e.getMessage()).printFormattedMessage();
        }

        // FileWriter encodes with the platform default charset. The writer is closed even if
        // write throws, and written stays false then, so the callback is not called.
        try (Writer output = new BufferedWriter(new FileWriter(file))) {
            output.write(content);
        } catch (IOException e) {
            new Exception(e.getMessage()).printFormattedMessage();
            return null;
        }

        written = true;
        return null;
    }

    /**
     * Calls the callback once the file is written
     *
     * @param aVoid void
     */
    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);

        // The callback runs only when the file was written. Its exception is caught and printed
        // here so it does not escape onto the UI thread.
        if (!written) {
            return;
        }
        try {
            callback.onCompleted();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
