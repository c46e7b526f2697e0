package com.ralronex.vsdk.configuration.asr;

import java.util.ArrayList;

/**
 * The ConfigurationAsr data structure contains the configuration about ASR (Automatic Speech
 * Recognition) feature.
 *
 * @see com.ralronex.vsdk.configuration.Configuration
 */
public class ConfigurationAsr {
    /**
     * List of recognizers configuration.
     */
    public ConfigurationRecognizers recognizers;
    /**
     * List of models configuration.
     */
    public ConfigurationModels models;
    /**
     * Name of a model that can be loaded concurrently.
     *
     * (optional)
     */
    public String concurrentModel;

    /**
     * Paths to ASR data.
     *
     * (optional)
     */
    public ArrayList<String> data_path;

    /**
     * Constructor.
     */
    public ConfigurationAsr() {
        // The optional concurrentModel is left null, while data_path starts as an empty list.
        recognizers = new ConfigurationRecognizers();
        models = new ConfigurationModels();
        data_path = new ArrayList<>();
    }

    @Override
    public String toString() {
        // Only recognizers and models are printed. concurrentModel and data_path never appear in
        // this text.
        return "ConfigurationAsr{" +
                "recognizers=" + recognizers.toString() +
                ", models=" + models.toString() +
                '}';
    }
}
