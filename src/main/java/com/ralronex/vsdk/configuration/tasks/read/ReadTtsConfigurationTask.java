/*
 * Reads the "tts" object of a JSON section into a ConfigurationTts holding data paths and named
 * channels, and returns null when that object is absent. get calls readDataPaths and then
 * readChannels on the same object. JSON type errors are rethrown as the SDK Exception with the
 * original message.
 */
package com.ralronex.vsdk.configuration.tasks.read;

import com.ralronex.vsdk.Exception;
import com.ralronex.vsdk.configuration.tts.ConfigurationChannel;
import com.ralronex.vsdk.configuration.tts.ConfigurationChannels;
import com.ralronex.vsdk.configuration.tts.ConfigurationTts;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReadTtsConfigurationTask
{
    public static ConfigurationTts get(JSONObject json) throws Exception
    {
        if(json == null) throw new Exception("json is null");

        JSONObject jsonObject = json.optJSONObject("tts");
        if(jsonObject == null) return null;
        ConfigurationTts tts = new ConfigurationTts();

        // data_path
        tts.data_path = readDataPaths(jsonObject);

        // channels
        tts.channels = readChannels(jsonObject);

        return tts;
    }

    /**
     * A string gives one entry, an array gives its non-empty entries as text, and an absent key or
     * any other value type gives an empty list. The result is never null.
     */
    private static ArrayList<String> readDataPaths(JSONObject jsonTts) throws Exception
    {
        // guard
        if(jsonTts == null) throw new Exception("jsonTts is null");

        ArrayList<String> value = new ArrayList<>();

        // check if data path is present in tts configuration
        if(!jsonTts.has("data_path")) return value;

        try {
            Object o = jsonTts.get("data_path");

            if(o instanceof String)
            {
                String v = (String) o;
                if(!v.isEmpty()) value.add(v);
            }
            else if(o instanceof JSONArray)
            {
                JSONArray array = jsonTts.optJSONArray("data_path");
                if(array == null) return value;

                for (int i = 0; i < array.length(); i++)
                {
                    String v = array.optString(i, "");
                    if(!v.isEmpty()) value.add(v);
                }
            }

        } catch (JSONException e) {
            throw new Exception(e.getMessage());
        }

        return value;
    }

    /**
     * Returns null when "channels" is absent. Each key becomes a channel named after it, holding
     * its non-empty voice names. A channel whose value is not an object makes getJSONObject throw
     * and aborts the read, while a missing "voices" leaves the channel with no voices. Example:
     * {"fr": {"voices": ["a", ""]}} gives channel fr with voices [a].
     */
    private static ConfigurationChannels readChannels(JSONObject jsonTts) throws Exception
    {
        if(jsonTts == null) throw new Exception("jsonTts is null");

        JSONObject jChannels = jsonTts.optJSONObject("channels");
        if(jChannels == null) return null;
        ConfigurationChannels channels = new ConfigurationChannels();

        try {
            // loop on json keys
            Iterator<String> it = jChannels.keys();
            while (it.hasNext()) {
                String name = it.next();
                ConfigurationChannel channel = new ConfigurationChannel();
                channel.name = name;
                JSONArray jVoices = jChannels.getJSONObject(name).optJSONArray("voices");
                if(jVoices != null) {
                    for(int i = 0; i < jVoices.length(); ++i) {
                        String voice = jVoices.optString(i);
                        if (voice != null && !voice.isEmpty()) channel.voices.add(voice);
                    }
                }
                channels.channels.add(channel);
            }
        } catch (JSONException e) {
            throw new Exception(e.getMessage());
        }
        return channels;
    }
}
