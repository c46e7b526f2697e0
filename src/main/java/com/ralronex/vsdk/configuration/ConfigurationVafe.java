/*
 * Wraps one ConfigurationAfe section, created at construction, and toString calls it directly, so
 * a null section throws NullPointerException.
 */
package com.ralronex.vsdk.configuration;

import com.ralronex.vsdk.configuration.afe.ConfigurationAfe;

public class ConfigurationVafe {
    public ConfigurationAfe afe = new ConfigurationAfe();

    @Override
    public String toString() {
        return "ConfigurationVafe{" +
                "afe=" + afe.toString() +
                '}';
    }
}
