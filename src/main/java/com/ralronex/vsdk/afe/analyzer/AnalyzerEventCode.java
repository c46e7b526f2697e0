/*
 * Analyzer event codes; the lone semicolon leaves this enum without constants.
 */
package com.ralronex.vsdk.afe.analyzer;

public enum AnalyzerEventCode {

    ;

}
