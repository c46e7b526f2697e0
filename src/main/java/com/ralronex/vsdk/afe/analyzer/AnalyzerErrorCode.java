/*
 * Analyzer error codes, holding the single value UNEXPECTED_ERROR.
 */
package com.ralronex.vsdk.afe.analyzer;

public enum AnalyzerErrorCode {

    // || UNEXPECTED ERROR --------------------------------------------------------------------
    UNEXPECTED_ERROR,

}
