package com.ralronex.vsdk.configuration.asr;

import com.ralronex.vsdk.configuration.common.ConfigurationParameters;

/**
 * The ConfigurationModel data structure represents an Automatic Speech Recognition (ASR) Model.
 *
 * @see com.ralronex.vsdk.configuration.asr.ConfigurationModels
 */
public class ConfigurationModel {
    /**
     * Name of the model.
     */
    public String name;
    /**
     * Type of the model.
     */
    public String type;
    /**
     * Filename of the model package.
     */
    public String file;
    /**
     * Filename of the sem3 acoustic profile.
     */
    public String sem3;
    /**
     * Acoustic model of this model.
     */
    public String acmod;
    /**
     * List of parameters for this model.
     */
    public ConfigurationParameters parameters;
    /**
     * List of slots for this model.
     */
    public ConfigurationSlots slots;
    /**
     * Lexicon of this model.
     */
    public ConfigurationLexicon lexicon;
    /**
     * List of extra models for this model.
     */
    public ConfigurationExtraModels extraModels;

    /**
     * Constructor.
     */
    public ConfigurationModel() {
        // Every nested section starts empty rather than null, so toString can call into each one
        // directly. The string fields name, type, file, sem3 and acmod stay null until they are
        // set.
        parameters = new ConfigurationParameters();
        slots = new ConfigurationSlots();
        lexicon = new ConfigurationLexicon();
        extraModels = new ConfigurationExtraModels();
    }

    @Override
    public String toString() {
        // Nested sections print through their own toString. extraModels appears under the label
        // extra_models, and unset string fields print as 'null'.
        return "ConfigurationModel{" +
                "name='" + name + '\'' +
                ", type='" + type + '\'' +
                ", file='" + file + '\'' +
                ", sem3='" + sem3 + '\'' +
                ", acmod='" + acmod + '\'' +
                ", parameters=" + parameters.toString() +
                ", slots=" + slots.toString() +
                ", lexicon=" + lexicon.toString() +
                ", extra_models=" + extraModels.toString() +
                '}';
    }
}
