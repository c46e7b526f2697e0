/*
 * Wraps one ConfigurationTts section, created at construction, and toString concatenates it, so a
 * cleared field prints as null.
 */
package com.ralronex.vsdk.configuration;

import com.ralronex.vsdk.configuration.tts.ConfigurationTts;

public class ConfigurationBaratinoo {
    public ConfigurationTts tts = new ConfigurationTts();

    @Override
    public String toString() {
        return "ConfigurationBaratinoo{" +
                "tts=" + tts +
                '}';
    }
}
