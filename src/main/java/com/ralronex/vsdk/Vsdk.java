package com.ralronex.vsdk;

import android.content.Context;

import com.ralronex.vsdk.configuration.Configuration;
import com.ralronex.vsdk.configuration.tasks.read.ReadConfigurationTask;
import com.ralronex.vsdk.interfaces.IEngineCallback;

/**
 * This class is the base class of the VSDK and allows the initialization of the "core" of the VSDK
 */

public class Vsdk {

    /**
     * Stays null until the configuration task's callback runs; init itself never assigns it.
     */
    private static Configuration configuration;

    /**
     * Return the Vsdk version
     *
     * @return String version
     */
    public static String getVersion() {
        return BuildConfig.version;
    }

    /**
     * Return the Vsdk configuration
     *
     * @return Configuration Vsdk configuration
     */
    public static Configuration getConfiguration(){
        return configuration;
    }

    /**
     * Calling at the first to use the Vsdk
     *
     * @param context      The caller context
     * @param path         Absolute path to main json configuration
     * @param iEngineCallback callback called with the result of the initialization
     * @throws Exception Will be raised if the context or the callback is null, or if the path is null or an empty string
     */
    public static void init(Context context, String path, IEngineCallback iEngineCallback) throws Exception {

        // Context and callback failures throw without calling the callback, since the callback may
        // be null.
        if (context == null) {
            throw new Exception("context is null");
        } else if (iEngineCallback == null) {
            throw new Exception("callback cannot be null");
        } else if (path == null || path.isEmpty()) {
            // A bad path is reported twice: first through the callback with false, then by the
            // thrown exception.
            iEngineCallback.onCompleted(false);
            throw new Exception("config path cannot be null or an empty string");
        } else{
            // The configuration is stored before onCompleted, so getConfiguration is non-null
            // once success is reported. The reader hands null when it failed, which reports false.
            ReadConfigurationTask readConfigurationTask = new ReadConfigurationTask(context, path, configuration -> {
                Vsdk.configuration = configuration;
                iEngineCallback.onCompleted(configuration != null);
            });
            readConfigurationTask.execute();
        }
    }
}
