package com.ralronex.vsdk.configuration.biometrics;

/**
 * The ConfigurationBiometrics data structure represents a Biometrics configuration.
 *
 * @see com.ralronex.vsdk.configuration.Configuration
 */
public class ConfigurationBiometrics {
    /**
     * Location of generated models.
     */
    public String generatedModelsPath;
    /**
     * Text-dependent background model.
     */
    public String backgroundModelTD;
    /**
     * Text-independent background model.
     */
    public String backgroundModelTI;

    /**
     * Constructor.
     */
    public ConfigurationBiometrics() {
    }

    /**
     * All three paths stay null after the empty constructor. Because each is printed inside
     * quotes, an unset path appears as 'null'.
     */
    @Override
    public String toString() {
        return "ConfigurationBiometrics{" +
                "generatedModelsPath='" + generatedModelsPath + '\'' +
                ", backgroundModelTD='" + backgroundModelTD + '\'' +
                ", backgroundModelTI='" + backgroundModelTI + '\'' +
                '}';
    }
}
