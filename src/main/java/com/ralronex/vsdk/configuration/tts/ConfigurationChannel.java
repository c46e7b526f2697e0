/*
 * Holds one TTS channel's configuration, a name plus its voice names, and renders them for
 * debugging through toString.
 */
package com.ralronex.vsdk.configuration.tts;

import java.util.ArrayList;

public class ConfigurationChannel {
    public String name;
    public ArrayList<String> voices = new ArrayList<>();

    /**
     * Voices are joined with no separator, so ["a", "b"] renders as "ab".
     */
    private String joinVoices() {
        StringBuilder result = new StringBuilder();

        for (String voice : voices) {
            result.append(voice);
        }

        return result.toString();
    }

    @Override
    public String toString() {
        return "ConfigurationChannel{" +
                "name='" + name + '\'' +
                ", voices=" + joinVoices() +
                '}';
    }
}
