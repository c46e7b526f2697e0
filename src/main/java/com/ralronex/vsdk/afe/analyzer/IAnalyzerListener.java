package com.ralronex.vsdk.afe.analyzer;

/**
 * Results arrive as a JSON string. No error callback is declared here.
 */
public interface IAnalyzerListener {

    /**
     * Raised when the analyzer reports a result
     *
     * @param result analyzer Json formatted result
     */
    void onResult(String result);

}
