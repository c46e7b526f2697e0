/*
 * Builds a ConfigurationAfe from the "afe" object of a parsed JSON document. The get method finds
 * that object, and parseAnalyzers and parseFilters each turn one of its child objects into a list.
 * In that list, each key becomes a named entry, and each entry's own key/value pairs become
 * ConfigurationParameter items. Any JSONException raised during the walk comes back as a
 * com.ralronex.vsdk.Exception.
 */
package com.ralronex.vsdk.configuration.tasks.read;

import com.ralronex.vsdk.configuration.afe.ConfigurationAfe;
import com.ralronex.vsdk.configuration.afe.ConfigurationAnalyzer;
import com.ralronex.vsdk.configuration.afe.ConfigurationAnalyzers;
import com.ralronex.vsdk.configuration.afe.ConfigurationFilter;
import com.ralronex.vsdk.configuration.afe.ConfigurationFilters;
import com.ralronex.vsdk.configuration.common.ConfigurationParameter;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * ReadAfeConfigurationTask is used to create an AFE configuration from a JSON document.
 */
public class ReadAfeConfigurationTask {
    /**
     * Instantiate a ConfigurationAfe from a JSON document
     *
     * @param json The source JSON document.
     * @return a ConfigurationAfe with parsed values, or null if there is no "afe" section.
     * @throws com.ralronex.vsdk.Exception if json is null or cannot be parsed.
     */
    public static ConfigurationAfe get(JSONObject json) throws com.ralronex.vsdk.Exception {
        if(json == null) {
            throw new com.ralronex.vsdk.Exception("json is null");
        }
        // optJSONObject yields null when "afe" is absent or is not a JSON object, so both cases
        // return null rather than throwing.
        JSONObject jsonAfe = json.optJSONObject("afe");
        if(jsonAfe == null) { return null; }

        ConfigurationAfe afe = new ConfigurationAfe();
        // The parse results replace the empty lists made by the constructor, so analyzers or
        // filters becomes null when that section is missing, and callers must check before use.
        afe.analyzers = parseAnalyzers(jsonAfe);
        afe.filters = parseFilters(jsonAfe);

        return afe;
    }

    private static ConfigurationAnalyzers parseAnalyzers(JSONObject jsonAfe) throws com.ralronex.vsdk.Exception {
        if (jsonAfe == null) {
            throw new com.ralronex.vsdk.Exception("jsonAfe is null");
        }
        JSONObject jsonAnalyzers = jsonAfe.optJSONObject("analyzers");
        // A missing or non-object "analyzers" section gives null, not an empty list.
        if(jsonAnalyzers == null) { return null; }

        ConfigurationAnalyzers analyzers = new ConfigurationAnalyzers();
        try {
            Iterator<String> analyzerKeys = jsonAnalyzers.keys();
            while (analyzerKeys.hasNext()) {
                String analyzerName = analyzerKeys.next();
                ConfigurationAnalyzer cAnalyzer = new ConfigurationAnalyzer();
                cAnalyzer.name = analyzerName;
                // For {"agc":{"gain":3}}, this yields an analyzer named "agc" with one parameter,
                // gain=3; a value that is not an object throws JSONException here.
                JSONObject jsonParam = jsonAnalyzers.getJSONObject(analyzerName);
                Iterator<String> paramKeys = jsonParam.keys();
                while (paramKeys.hasNext()) {
                    String paramName = paramKeys.next();
                    // Parameters keep the order that keys() returns, and each value is stored as
                    // the raw object that org.json gives.
                    cAnalyzer.properties.parameters.add( new ConfigurationParameter(paramName, jsonParam.get(paramName)) );
                }

                analyzers.analysers.add( cAnalyzer );
            }
        } catch (JSONException jsonException) {
            // Only the JSON error message carries over into the SDK exception.
            throw new com.ralronex.vsdk.Exception(jsonException.getMessage());
        }

        return analyzers;
    }

    private static ConfigurationFilters parseFilters(JSONObject jsonAfe) throws com.ralronex.vsdk.Exception {
        if (jsonAfe == null) {
            throw new com.ralronex.vsdk.Exception("jsonAfe is null");
        }
        JSONObject jsonFilters = jsonAfe.optJSONObject("filters");
        // Behaves like the analyzers case: a missing or non-object "filters" section gives null.
        if(jsonFilters == null) { return null; }

        ConfigurationFilters filters = new ConfigurationFilters();
        try {
            Iterator<String> filterKeys = jsonFilters.keys();
            while (filterKeys.hasNext()) {
                String filterName = filterKeys.next();
                ConfigurationFilter cFilter = new ConfigurationFilter();
                cFilter.name = filterName;
                // Each filter's value must be a JSON object; anything else throws JSONException,
                // which is converted below.
                JSONObject jsonParam = jsonFilters.getJSONObject(filterName);
                Iterator<String> paramKeys = jsonParam.keys();
                while (paramKeys.hasNext()) {
                    String paramName = paramKeys.next();
                    cFilter.properties.parameters.add( new ConfigurationParameter(paramName, jsonParam.get(paramName)) );
                }

                filters.filters.add( cFilter );
            }
        } catch (JSONException jsonException) {
            throw new com.ralronex.vsdk.Exception(jsonException.getMessage());
        }

        return filters;
    }
}
