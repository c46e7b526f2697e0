/*
 * Holds the TTS data paths and the channel configurations.
 */
package com.ralronex.vsdk.configuration.tts;

import java.util.ArrayList;

public class ConfigurationTts {
    public ArrayList<String> data_path;
    public ConfigurationChannels channels;

    @Override
    public String toString() {
        // channels is not set here, so it must be assigned before toString or this throws
        // NullPointerException.
        return "ConfigurationTts{" +
                "data_path='" + data_path + '\'' +
                ", channels=" + channels.toString() +
                '}';
    }
}
