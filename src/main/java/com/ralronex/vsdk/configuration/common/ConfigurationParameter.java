package com.ralronex.vsdk.configuration.common;

/**
 * Represents a parameter configuration item
 *
 * @see com.ralronex.vsdk.configuration.common.ConfigurationParameters
 */
public class ConfigurationParameter {
    /**
     * Key of a parameter configuration item.
     */
    public String key;
    /**
     * Value of a parameter configuration item.
     */
    public Object value;

    /**
     * Default constructor.
     */
    public ConfigurationParameter() {
    }

    /**
     * Constructor.
     *
     * @param k The parameter key.
     * @param v The parameter's value.
     * @throws com.ralronex.vsdk.Exception If key is null or empty, or value is null.
     */
    public ConfigurationParameter(String k, Object v) throws com.ralronex.vsdk.Exception {
        // The key must hold at least one character. A key of spaces is accepted.
        if(k == null || k.isEmpty())
            throw new com.ralronex.vsdk.Exception("key is null or an empty string");

        // Only null is rejected. Any other object, including an empty string, is kept as the
        // value.
        if(v == null )
            throw new com.ralronex.vsdk.Exception("value is null");

        this.key = k;
        this.value = v;
    }

    @Override
    public String toString() {
        // The value is rendered through its own toString inside quotes, so the integer 3 prints as
        // '3'.
        return "ConfigurationParameter{" +
                "key='" + key + '\'' +
                ", value='" + value + '\'' +
                '}';
    }
}
