/*
 * Wraps one ConfigurationAsr section, created at construction, and toString concatenates it, so a
 * null section prints as null.
 */
package com.ralronex.vsdk.configuration;

import com.ralronex.vsdk.configuration.asr.ConfigurationAsr;

public class ConfigurationVasr {
    public ConfigurationAsr asr = new ConfigurationAsr();

    @Override
    public String toString() {
        return "ConfigurationVasr{" +
                "asr=" + asr +
                '}';
    }
}
