package com.ralronex.vsdk.configuration.tasks.read;

import com.ralronex.vsdk.configuration.Configuration;

/**
 * This interface defines the generic callback triggered when the read configuration task concludes.
 */
public interface IReadConfigurationTaskCallback {
    /**
     * Called when the read configuration task concludes.
     */
    void onCompleted(Configuration configuration);
}
