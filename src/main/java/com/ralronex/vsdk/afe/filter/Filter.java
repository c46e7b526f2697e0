package com.ralronex.vsdk.afe.filter;

import com.ralronex.vsdk.Exception;
import com.ralronex.vsdk.audio.ModifierModule;

/**
 * Subclasses inherit a name that is non-null and non-empty. Uniqueness is not checked here.
 */
public abstract class Filter extends ModifierModule {

    protected String _name; // the name of the filter engine (must be unique for each instance)

    /**
     * Consumer and producer module of the afe filter engine
     *
     * @param name Filter name (must be unique)
     * @throws Exception if the name is null or empty
     */
    public Filter(String name) throws Exception {
        if (name == null || name.isEmpty())
            throw new Exception("name cannot be null or an empty string");

        this._name = name;
    }

    /**
     * Get filter name
     *
     * @return String
     */
    public String getName() {
        return _name;
    }
}
