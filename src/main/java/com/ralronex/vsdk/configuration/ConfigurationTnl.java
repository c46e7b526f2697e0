/*
 * Wraps one ConfigurationAsr section, created at construction, and toString calls it explicitly,
 * so a null section throws NullPointerException.
 */
package com.ralronex.vsdk.configuration;

import com.ralronex.vsdk.configuration.asr.ConfigurationAsr;

public class ConfigurationTnl {
    public ConfigurationAsr asr = new ConfigurationAsr();

    @Override
    public String toString() {
        return "ConfigurationTnl{" +
                "asr=" + asr.toString() +
                '}';
    }
}
