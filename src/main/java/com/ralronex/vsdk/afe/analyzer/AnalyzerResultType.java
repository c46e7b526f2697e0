/*
 * Analyzer result types, with ANALYSIS as the only value.
 */
package com.ralronex.vsdk.afe.analyzer;

public enum AnalyzerResultType {

    // || ANALYSIS --------------------------------------------------------------------
    ANALYSIS,

}
