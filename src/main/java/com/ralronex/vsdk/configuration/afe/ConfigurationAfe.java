package com.ralronex.vsdk.configuration.afe;

/**
 * The ConfigurationAfe data structure contains the configuration about the AFE pipeline.
 *
 * @see com.ralronex.vsdk.configuration.Configuration
 */
public class ConfigurationAfe {
    /**
     * List of analyzers configuration.
     */
    public ConfigurationAnalyzers analyzers;
    /**
     * List of filters configuration.
     */
    public ConfigurationFilters filters;

    /**
     * Constructor.
     */
    public ConfigurationAfe() {
        // Both lists start empty, but ReadAfeConfigurationTask.get overwrites them and can leave
        // either one null when its JSON section is absent.
        analyzers = new ConfigurationAnalyzers();
        filters = new ConfigurationFilters();
    }

    @Override
    public String toString() {
        return "ConfigurationAfe{" +
                "analyzers=" + analyzers.toString() +
                ", filters=" + filters.toString() +
                '}';
    }
}
