/*
 * Filter error codes, holding the single value UNEXPECTED_ERROR.
 */
package com.ralronex.vsdk.afe.filter;

public enum FilterErrorCode {

    // || UNEXPECTED ERROR --------------------------------------------------------------------
    UNEXPECTED_ERROR,

}
