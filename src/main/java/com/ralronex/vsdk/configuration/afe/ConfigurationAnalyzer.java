package com.ralronex.vsdk.configuration.afe;

import com.ralronex.vsdk.configuration.common.ConfigurationParameters;

/**
 * The ConfigurationAnalyzer data structure contains the configuration about a specific analyzer
 * inside of the AFE pipeline.
 *
 * @see com.ralronex.vsdk.configuration.afe.ConfigurationAfe
 */
public class ConfigurationAnalyzer {
    /**
     * Name of the analyzer.
     */
    public String name;
    /**
     * List of properties of the analyzer.
     */
    public ConfigurationParameters properties;

    /**
     * Constructor.
     */
    public ConfigurationAnalyzer() {
        // Properties start as an empty list so parsed parameters can be appended directly. The
        // name stays null until it is set.
        properties = new ConfigurationParameters();
    }

    @Override
    public String toString() {
        // The properties appear under the label "parameters", and an unset name prints as 'null'.
        return "ConfigurationAnalyzer{" +
                "name='" + name + '\'' +
                ", parameters=" + properties.toString() +
                '}';
    }
}
