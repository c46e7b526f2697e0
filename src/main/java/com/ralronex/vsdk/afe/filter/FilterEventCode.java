/*
 * Filter event codes; the bare semicolon declares an enum without constants.
 */
package com.ralronex.vsdk.afe.filter;

public enum FilterEventCode {

    ;

}
