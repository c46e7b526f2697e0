/*
 * Holds a list of key/value parameter entries and renders them as text; the entries are appended
 * back to back in list order, and an empty list gives "ConfigurationParameters{parameters=}".
 */
package com.ralronex.vsdk.configuration.common;

import java.util.ArrayList;

/**
 * a Parameters configuration item
 *
 * @see com.ralronex.vsdk.configuration.common.ConfigurationParameter
 */
public class ConfigurationParameters {
    /**
     * List of parameter configuration.
     */
    public ArrayList<ConfigurationParameter> parameters;

    /**
     * Constructor.
     */
    public ConfigurationParameters() {
        // Starts empty so that readers can add entries straight to the list.
        this.parameters = new ArrayList<>();
    }

    private String describeParameters() {
        StringBuilder res = new StringBuilder();
        // Entries are joined with no separator, unlike the analyzer and filter lists, which add a
        // newline after each entry.
        for(ConfigurationParameter p : parameters) {
            res.append(p.toString());
        }

        return res.toString();
    }

    @Override
    public String toString() {
        return "ConfigurationParameters{" +
                "parameters=" + describeParameters() +
                '}';
    }
}
