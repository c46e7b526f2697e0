/*
 * Wraps one ConfigurationBiometrics section, created at construction, and toString uses string
 * concatenation, so a cleared field prints as null instead of throwing.
 */
package com.ralronex.vsdk.configuration;

import com.ralronex.vsdk.configuration.biometrics.ConfigurationBiometrics;

public class ConfigurationIdvoice {
    public ConfigurationBiometrics biometrics = new ConfigurationBiometrics();

    @Override
    public String toString() {
        return "ConfigurationIdvoice{" +
                "biometrics=" + biometrics +
                '}';
    }
}
