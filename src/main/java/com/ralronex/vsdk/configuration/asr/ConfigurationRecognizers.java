package com.ralronex.vsdk.configuration.asr;

import java.util.ArrayList;

/**
 * The ConfigurationRecognizers data structure contains the configuration about all Automatic Speech
 * Recognition (ASR) recognizers.
 *
 * @see com.ralronex.vsdk.configuration.asr.ConfigurationAsr
 */
public class ConfigurationRecognizers {
    /**
     * List of recognizers.
     */
    public ArrayList<ConfigurationRecognizer> recognizers;

    /**
     * Constructor.
     */
    public ConfigurationRecognizers() {
        recognizers = new ArrayList<>();
    }

    /**
     * Recognizers are appended back to back with no separator. An empty list yields an empty
     * string.
     */
    private String describeRecognizers() {
        StringBuilder res = new StringBuilder();
        for(ConfigurationRecognizer r : recognizers) {
            res.append(r.toString());
        }

        return res.toString();
    }

    @Override
    public String toString() {
        return "ConfigurationRecognizers{" +
                "recognizers=" + describeRecognizers() +
                '}';
    }

    /**
     * This returns the field itself, not a copy, so adding to or removing from the result changes
     * this configuration.
     */
    public ArrayList<ConfigurationRecognizer> getRecognizers() {
        return recognizers;
    }
}
