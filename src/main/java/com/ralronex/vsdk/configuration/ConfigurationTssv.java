/*
 * Wraps one ConfigurationBiometrics section, created at construction, with the same layout as
 * ConfigurationIdvoice, and a null section prints as null in toString.
 */
package com.ralronex.vsdk.configuration;

import com.ralronex.vsdk.configuration.biometrics.ConfigurationBiometrics;

public class ConfigurationTssv {
    public ConfigurationBiometrics biometrics = new ConfigurationBiometrics();

    @Override
    public String toString() {
        return "ConfigurationTssv{" +
                "biometrics=" + biometrics +
                '}';
    }
}
