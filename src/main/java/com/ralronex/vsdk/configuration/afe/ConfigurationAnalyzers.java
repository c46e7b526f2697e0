package com.ralronex.vsdk.configuration.afe;

import java.util.ArrayList;

/**
 * The ConfigurationAnalyzers data structure contains the configuration about all analyzers inside of
 * the AFE pipeline.
 *
 * @see com.ralronex.vsdk.configuration.afe.ConfigurationAfe
 */
public class ConfigurationAnalyzers {
    /**
     * List of analyzers.
     */
    public ArrayList<ConfigurationAnalyzer> analysers;

    /**
     * Constructor.
     */
    public ConfigurationAnalyzers() {
        analysers = new ArrayList<>();
    }

    /**
     * Each analyzer is followed by a newline, including the last. Two entries A and B give
     * "A\nB\n", and an empty list gives an empty string.
     */
    private String describeAnalyzers() {
        StringBuilder res = new StringBuilder();
        for(ConfigurationAnalyzer a : analysers) {
            res.append(a.toString()).append("\n");
        }

        return res.toString();
    }

    @Override
    public String toString() {
        return "ConfigurationAnalyzers{" +
                "analyzers=" + describeAnalyzers() +
                '}';
    }
}
