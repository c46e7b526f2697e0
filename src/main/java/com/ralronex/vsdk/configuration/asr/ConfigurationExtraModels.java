package com.ralronex.vsdk.configuration.asr;

import java.util.ArrayList;

/**
 * The ConfigurationExtraModels data structure contains the list of extra models of
 * an Automatic Speech Recognition (ASR) Model.
 *
 * @see com.ralronex.vsdk.configuration.asr.ConfigurationModel
 */
public class ConfigurationExtraModels {
    /**
     * List of extra models.
     */
    public ArrayList<ConfigurationExtraModel> extraModels;

    /**
     * Constructor.
     */
    public ConfigurationExtraModels() {
        this.extraModels = new ArrayList<>();
    }

    /**
     * Entries are appended back to back with no separator, unlike the AFE lists, which add a
     * newline. An empty list yields an empty string.
     */
    private String describeExtraModels() {
        StringBuilder res = new StringBuilder();
        for(ConfigurationExtraModel em : extraModels) {
            res.append(em.toString());
        }

        return res.toString();
    }

    @Override
    public String toString() {
        return "ConfigurationExtraModels{" +
                "extraModels=" + describeExtraModels() +
                '}';
    }
}
