package com.ralronex.vsdk.configuration.asr;

import java.util.ArrayList;

/**
 * The ConfigurationModels data structure contains the list of Automatic Speech Recognition (ASR)
 * Models.
 *
 * @see com.ralronex.vsdk.configuration.asr.ConfigurationModel
 */
public class ConfigurationModels {
    /**
     * List of models.
     */
    public ArrayList<ConfigurationModel> models;

    /**
     * Constructor.
     */
    public ConfigurationModels() {
        models = new ArrayList<>();
    }

    /**
     * Models are appended with no separator between them. An empty list yields an empty string.
     */
    private String describeModels() {
        StringBuilder res = new StringBuilder();
        for(ConfigurationModel m : models) {
            res.append(m.toString());
        }

        return res.toString();
    }

    @Override
    public String toString() {
        return "ConfigurationModels{" +
                "models=" + describeModels() +
                '}';
    }
}
