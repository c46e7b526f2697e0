package com.ralronex.vsdk.configuration.asr;

/**
 * The ConfigurationSlot data structure represents an item in the "slots" section of a model of an
 * Automatic Speech Recognition (ASR) feature.
 *
 * @see com.ralronex.vsdk.configuration.asr.ConfigurationSlots
 */
public class ConfigurationSlot {
    /**
     * Name of this slot.
     */
    public String name;
    /**
     * Content of this slot.
     */
    public String slot;
    /**
     * Category of this slot.
     */
    public String category;
    /**
     * True to allow custom phonetics for this slot.
     */
    public boolean allowCustomPhonetic;

    /**
     * With no constructor, new instances keep the Java defaults: the strings are null and
     * allowCustomPhonetic is false, which print as 'null' and false.
     */
    @Override
    public String toString() {
        return "ConfigurationSlot{" +
                "name='" + name + '\'' +
                ", slot='" + slot + '\'' +
                ", category='" + category + '\'' +
                ", allowCustomPhonetic=" + allowCustomPhonetic +
                '}';
    }
}
