package com.ralronex.vsdk.configuration.asr;

/**
 * The ConfigurationExtraModel data structure represents an item in the "extra_models" section of
 * an Automatic Speech Recognition (ASR) Model.
 *
 * @see com.ralronex.vsdk.configuration.asr.ConfigurationExtraModels
 */
public class ConfigurationExtraModel {
    /**
     * Key of the extra model.
     */
    public String key;
    /**
     * Value of the extra model.
     */
    public String value;

    /**
     * Constructor.
     */
    public ConfigurationExtraModel() {
    }

    /**
     * Constructor.
     *
     * @param k The extra model's key.
     * @param v The extra model's value.
     * @throws com.ralronex.vsdk.Exception If any parameter is null or empty.
     */
    public ConfigurationExtraModel(String k, String v) throws com.ralronex.vsdk.Exception {
        // Both checks run before any field is assigned. A string of spaces passes because only
        // null and "" are rejected. The no-argument constructor skips these checks and leaves key
        // and value null.
        if (k == null || k.isEmpty())
            throw new com.ralronex.vsdk.Exception("key is null or an empty string");

        if (v == null || v.isEmpty())
            throw new com.ralronex.vsdk.Exception("value is null or an empy string");

        this.key = k;
        this.value = v;
    }

    @Override
    public String toString() {
        // An instance built with the no-argument constructor prints key='null', value='null'.
        return "ConfigurationExtraModel{" +
                "key='" + key + '\'' +
                ", value='" + value + '\'' +
                '}';
    }
}
