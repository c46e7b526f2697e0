package com.ralronex.vsdk.afe.analyzer;

import com.ralronex.vsdk.Exception;
import com.ralronex.vsdk.audio.ConsumerModule;

/**
 * Construction guarantees subclasses a non-empty name and a non-null listener. Uniqueness of the
 * name is not checked here.
 */
public abstract class Analyzer extends ConsumerModule {

    protected String _name;                 // the name of the afe analyzer
    protected IAnalyzerListener _listener;  // analyzer listener (listen to the results)

    /**
     * Consumer module of the afe analyzer engine
     *
     * @param name     Analyzer name (must be unique)
     * @param listener The callback listener(called when results or errors are reported)
     * @throws Exception if the name is null or empty, or if the listener is null
     */
    public Analyzer(String name, IAnalyzerListener listener) throws Exception {
        // The name is checked before the listener, so when both are invalid the name error is the
        // one thrown.
        if (name == null || name.isEmpty())
            throw new Exception("name cannot be null or an empty string");

        if (listener == null)
            throw new Exception("listener cannot be null");

        this._name = name;
        this._listener = listener;
    }

    /**
     * Get analyzer name
     *
     * @return String
     */
    public String getName() {
        return _name;
    }

}
