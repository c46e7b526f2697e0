package com.ralronex.vsdk.configuration.afe;

import com.ralronex.vsdk.configuration.common.ConfigurationParameters;

/**
 * The ConfigurationFilter data structure contains the configuration about a specific filter
 * inside of the AFE pipeline.
 *
 * @see com.ralronex.vsdk.configuration.afe.ConfigurationAfe
 */
public class ConfigurationFilter {
    /**
     * Name of the filter.
     */
    public String name;
    /**
     * List of properties of the filter.
     */
    public ConfigurationParameters properties;

    /**
     * Constructor.
     */
    public ConfigurationFilter() {
        // Properties start as an empty list so parsed parameters can be appended directly. The
        // name stays null until it is set.
        properties = new ConfigurationParameters();
    }

    @Override
    public String toString() {
        // The properties appear under the label "parameters", and an unset name prints as 'null'.
        return "ConfigurationFilter{" +
                "name='" + name + '\'' +
                ", parameters=" + properties.toString() +
                '}';
    }
}
