package com.ralronex.vsdk.afe;

import android.content.Context;

import com.ralronex.vsdk.Exception;
import com.ralronex.vsdk.afe.analyzer.Analyzer;
import com.ralronex.vsdk.afe.analyzer.IAnalyzerListener;
import com.ralronex.vsdk.afe.filter.Filter;
import com.ralronex.vsdk.interfaces.IEngineCallback;

/**
 * Class representing the Audio Front End Engine.
 */

public abstract class Engine {

    /**
     * Never assigned or read in this class; its value depends entirely on the subclass.
     */
    protected String _assetsPath;

    /**
     * Initialize the AFE engine
     *
     * @param context          The caller context
     * @param iEngineCallback  callback called with the result of the initialization
     * @throws Exception if the initialization fails
     */
    public abstract void init(Context context, IEngineCallback iEngineCallback) throws Exception;

    /**
     * Returns the Analyzer associated to the given name
     *
     * @param name     Analyzer name (must be unique)
     * @param listener The callback listener(called when results or errors are reported)
     * @return Analyzer
     * @throws Exception if any error occurred
     */
    public abstract Analyzer getAnalyzer(String name, IAnalyzerListener listener) throws Exception;

    /**
     * Returns the Filter associated to the given name
     *
     * @param name     Filter name (must be unique)
     * @return Filter
     * @throws Exception if any error occurred
     */
    public abstract Filter getFilter(String name) throws Exception;

}
