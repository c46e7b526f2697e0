package com.ralronex.vsdk.configuration.asr;

import com.ralronex.vsdk.configuration.common.ConfigurationParameters;

import java.util.ArrayList;

/**
 * The ConfigurationRecognizer data structure contains the configuration about a specific ASR
 * (Automatic Speech Recognition) recognizer.
 *
 * @see com.ralronex.vsdk.configuration.asr.ConfigurationRecognizers
 */
public class ConfigurationRecognizer {
    /**
     * Name of the ASR recognizer.
     */
    public String name;
    /**
     * List of acoustic models the ASR recognizer can work with.
     */
    public ArrayList<String> acmods;
    /**
     * List of parameters for this ASR recognizer.
     */
    public ConfigurationParameters parameters;

    /**
     * Constructor.
     */
    public ConfigurationRecognizer() {
        // Both the acoustic model list and the parameters start empty. The name stays null until
        // it is set.
        acmods = new ArrayList<>();
        parameters = new ConfigurationParameters();
    }

    /**
     * Names are appended with no separator, so ["en", "fr"] prints as "enfr". An empty list prints
     * as nothing.
     */
    private String joinAcmods() {
        StringBuilder sb = new StringBuilder();
        for (String s : acmods) {
            sb.append(s);
        }

        return sb.toString();
    }

    @Override
    public String toString() {
        return "ConfigurationRecognizer{" +
                "name='" + name + '\'' +
                ", acmods=" + joinAcmods() +
                ", parameters=" + parameters.toString() +
                '}';
    }
}
