/*
 * Reads the "biometrics" object of a JSON section into a ConfigurationBiometrics holding three
 * path strings, and returns null when that object is absent.
 */
package com.ralronex.vsdk.configuration.tasks.read;

import com.ralronex.vsdk.Exception;
import com.ralronex.vsdk.configuration.biometrics.ConfigurationBiometrics;

import org.json.JSONObject;

public class ReadBiometricsConfigurationTask
{
    public static ConfigurationBiometrics get(JSONObject json) throws Exception
    {
        if(json == null) throw new Exception("json is null");

        JSONObject jsonObject = json.optJSONObject("biometrics");
        if(jsonObject == null) return null;
        // Each path is read with optString, so a missing key becomes an empty string rather than
        // null.
        ConfigurationBiometrics biometrics = new ConfigurationBiometrics();

        // generated models path
        biometrics.generatedModelsPath = jsonObject.optString("generated_models_path");

        // background model td
        biometrics.backgroundModelTD = jsonObject.optString("background_model_TD");

        // background model ti
        biometrics.backgroundModelTI = jsonObject.optString("background_model_TI");

        return biometrics;
    }
}
