package com.ralronex.vsdk.util;

import android.content.Context;
import android.content.res.AssetManager;

import com.ralronex.vsdk.Exception;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class JsonUtils {

    /**
     * Read a json file
     *
     * @param context android context for asset loading
     * @param filePath path of the file to load
     * @return content of the json file
     * @exception Exception in case of error
     */
    public static String read(final Context context, final String filePath) throws Exception {
        if (context == null) {
            throw new Exception("context is null");
        }
        if (filePath == null || filePath.isEmpty()) {
            throw new Exception("filePath is null or an empty string");
        }

        // A file on disk at this path wins over an asset with the same name.
        File file = new File(filePath);

        // The asset manager is only consulted when no file exists at that path.
        if (file.exists()) {
            return readFile(file);
        } else {
            return readAsset(context, filePath);
        }
    }

    /**
     * readLine strips line breaks and lines are joined with nothing between them. "{\n\"a\":1\n}"
     * becomes "{\"a\":1}", so a string value spanning lines would lose its newline.
     */
    private static String readFile(final File file) throws Exception {
        StringBuilder sb = new StringBuilder();
        String line;

        // FileReader uses the platform default charset, while assets are decoded as UTF-8. The
        // reader is closed whether or not reading throws.
        try (BufferedReader br = new BufferedReader(new FileReader(file))) {
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }

            return sb.toString();
        } catch (IOException e) {
            throw new Exception(e.getMessage());
        }
    }

    /**
     * filePath is taken as relative to the assets root.
     */
    private static String readAsset(final Context context, final String filePath) throws Exception {
        AssetManager assetManager = context.getAssets();
        try (InputStream stream = assetManager.open(filePath)) {
            // The whole asset is read into a buffer sized from available(). read() may return
            // fewer bytes than asked, so it is called until the buffer is full or the asset ends.
            int size = stream.available();
            byte[] buffer = new byte[size];
            int length = 0;
            int count;

            while (length < size && (count = stream.read(buffer, length, size - length)) > 0) {
                length += count;
            }

            return new String(buffer, 0, length, StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new Exception(e.getMessage());
        }
    }
}
