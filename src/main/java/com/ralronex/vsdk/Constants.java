/*
 * Shared string constants: a path segment wrapped in slashes, and key strings that each equal
 * their own field name.
 */
package com.ralronex.vsdk;

public class Constants {

    public static final String vsdkPath = "/vsdk/";

    public static final String tts = "tts";
    public static final String data_path = "data_path";
    public static final String channels = "channels";
    public static final String name = "name";
    public static final String type = "type";
    public static final String voices = "voices";
}
