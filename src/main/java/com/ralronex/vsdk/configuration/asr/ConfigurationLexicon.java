package com.ralronex.vsdk.configuration.asr;

import com.ralronex.vsdk.configuration.common.ConfigurationParameters;

/**
 * The ConfigurationLexicon data structure represents the "lexicon" section of an Automatic Speech
 * Recognition (ASR) Model.
 *
 * @see com.ralronex.vsdk.configuration.asr.ConfigurationModel
 */
public class ConfigurationLexicon {
    /**
     * Filename of the lexicon.
     */
    public String file;
    /**
     * List of the lexicon's parameters.
     */
    public ConfigurationParameters parameters;

    /**
     * Constructor.
     */
    public ConfigurationLexicon() {
        // Only parameters is pre-built. The file stays null until it is set and then prints as
        // 'null' in toString.
        parameters = new ConfigurationParameters();
    }

    @Override
    public String toString() {
        return "ConfigurationLexicon{" +
                "file='" + file + '\'' +
                ", parameters=" + parameters.toString() +
                '}';
    }
}
