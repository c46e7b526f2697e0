package com.ralronex.vsdk.configuration.afe;

import java.util.ArrayList;

/**
 * The ConfigurationFilters data structure contains the configuration about all filters inside of
 * the AFE pipeline.
 *
 * @see com.ralronex.vsdk.configuration.afe.ConfigurationAfe
 */
public class ConfigurationFilters {
    /**
     * List of filters.
     */
    public ArrayList<ConfigurationFilter> filters;

    /**
     * Constructor.
     */
    public ConfigurationFilters() {
        filters = new ArrayList<>();
    }

    /**
     * Each filter is followed by a newline, including the last. Two entries A and B give "A\nB\n",
     * and an empty list gives an empty string.
     */
    private String describeFilters() {
        StringBuilder res = new StringBuilder();
        for(ConfigurationFilter f : filters) {
            res.append(f.toString()).append("\n");
        }

        return res.toString();
    }

    @Override
    public String toString() {
        return "ConfigurationFilters{" +
                "filters=" + describeFilters() +
                '}';
    }
}
