/*
 * Holds the channel configurations in a list the constructor starts empty; toString prints each
 * channel's toString in turn.
 */
package com.ralronex.vsdk.configuration.tts;

import java.util.ArrayList;

public class ConfigurationChannels {
    public ArrayList<ConfigurationChannel> channels;

    public ConfigurationChannels() {
        channels = new ArrayList<>();
    }

    private String joinChannels() {
        StringBuilder result = new StringBuilder();

        // Every entry gets a trailing "\n", so two channels give two lines and an empty list gives
        // "channels=}".
        for (ConfigurationChannel channel : channels) {
            result.append(channel.toString()).append("\n");
        }

        return result.toString();
    }

    @Override
    public String toString() {
        return "ConfigurationChannels{" +
                "channels=" + joinChannels() +
                '}';
    }
}
