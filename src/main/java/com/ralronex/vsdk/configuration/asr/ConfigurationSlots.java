package com.ralronex.vsdk.configuration.asr;

import java.util.ArrayList;

/**
 * The ConfigurationSlots data structure represents the "slots" section of a model of an Automatic
 * Speech Recognition (ASR) feature.
 *
 * @see com.ralronex.vsdk.configuration.asr.ConfigurationModel
 */
public class ConfigurationSlots {
    /**
     * List of slots.
     */
    public ArrayList<ConfigurationSlot> slots;

    /**
     * Constructor.
     */
    public ConfigurationSlots() {
        this.slots = new ArrayList<>();
    }

    /**
     * Slots are appended back to back with no separator. An empty list yields an empty string.
     */
    private String describeSlots() {
        StringBuilder res = new StringBuilder();
        for(ConfigurationSlot slot : slots) {
            res.append(slot.toString());
        }

        return res.toString();
    }

    @Override
    public String toString() {
        return "ConfigurationSlots{" +
                "slots=" + describeSlots() +
                '}';
    }
}
