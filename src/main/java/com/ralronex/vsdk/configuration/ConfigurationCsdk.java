/*
 * Groups one ConfigurationAsr and one ConfigurationTts section, both created at construction and
 * public so callers can replace them.
 */
package com.ralronex.vsdk.configuration;

import com.ralronex.vsdk.configuration.asr.ConfigurationAsr;
import com.ralronex.vsdk.configuration.tts.ConfigurationTts;

public class ConfigurationCsdk {
    public ConfigurationAsr asr = new ConfigurationAsr();
    public ConfigurationTts tts = new ConfigurationTts();

    @Override
    public String toString() {
        // The explicit toString calls mean a section set to null throws NullPointerException.
        return "ConfigurationCsdk{" +
                "asr=" + asr.toString() +
                ", tts=" + tts.toString() +
                '}';
    }
}
