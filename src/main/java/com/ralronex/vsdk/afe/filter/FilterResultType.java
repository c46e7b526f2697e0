/*
 * Filter result types; its sole value is named ANALYSIS, like the analyzer's.
 */
package com.ralronex.vsdk.afe.filter;

public enum FilterResultType {

    // || ANALYSIS --------------------------------------------------------------------
    ANALYSIS,

}
