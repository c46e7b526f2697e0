/*
 * Wraps one ConfigurationTts section, created at construction, and toString concatenates it, so a
 * null section prints as null.
 */
package com.ralronex.vsdk.configuration;

import com.ralronex.vsdk.configuration.tts.ConfigurationTts;

public class ConfigurationVtapi {
    public ConfigurationTts tts = new ConfigurationTts();

    @Override
    public String toString() {
        return "ConfigurationVtapi{" +
                "tts=" + tts +
                '}';
    }
}
