/*
 * Builds a ConfigurationAsr from the "asr" object nested in a JSON section, turning its
 * recognizers, models, data paths and concurrent model name into configuration objects. get is the
 * only public entry point. It calls readRecognizers, readModels and readDataPaths in that order on
 * the same "asr" object, and each fills one field of the result. Empty or missing optional values
 * are skipped instead of stored. A recognizer or model whose value is not a JSON object raises a
 * JSONException, which is rethrown as the SDK Exception with the same message and stops the whole
 * read.
 */
package com.ralronex.vsdk.configuration.tasks.read;

import com.ralronex.vsdk.Exception;
import com.ralronex.vsdk.configuration.asr.ConfigurationAsr;
import com.ralronex.vsdk.configuration.asr.ConfigurationExtraModel;
import com.ralronex.vsdk.configuration.asr.ConfigurationExtraModels;
import com.ralronex.vsdk.configuration.asr.ConfigurationLexicon;
import com.ralronex.vsdk.configuration.asr.ConfigurationModel;
import com.ralronex.vsdk.configuration.asr.ConfigurationModels;
import com.ralronex.vsdk.configuration.asr.ConfigurationRecognizer;
import com.ralronex.vsdk.configuration.asr.ConfigurationRecognizers;
import com.ralronex.vsdk.configuration.asr.ConfigurationSlot;
import com.ralronex.vsdk.configuration.asr.ConfigurationSlots;
import com.ralronex.vsdk.configuration.common.ConfigurationParameter;
import com.ralronex.vsdk.configuration.common.ConfigurationParameters;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReadAsrConfigurationTask
{
    public static ConfigurationAsr get(JSONObject json) throws Exception
    {
        if(json == null) throw new Exception("json is null");

        // optJSONObject yields null both when "asr" is absent and when it holds a non-object value
        // such as a string. Either case makes the whole result null, while a null section is
        // treated as an error above.
        JSONObject asrConfig = json.optJSONObject("asr");
        if(asrConfig == null) return null;
        ConfigurationAsr asr = new ConfigurationAsr();

        // read recognizers
        asr.recognizers = readRecognizers(asrConfig);

        // read models
        asr.models = readModels(asrConfig);

        // read data_path
        asr.data_path = readDataPaths(asrConfig);

        // read concurrent_model
        String concurrentModel = asrConfig.optString("concurrent_model");
        // optString returns an empty string for a missing key, so the field is assigned only when
        // a name is present and otherwise keeps whatever ConfigurationAsr starts with.
        if(!concurrentModel.isEmpty()) asr.concurrentModel = concurrentModel;

        return asr;
    }

    /**
     * Accepts "data_path" as either a single string or an array and always returns a list, never
     * null. An absent key, or a value of another type such as a number or object, gives an empty
     * list. Example: "models" gives [models], and ["a", "", 3] gives [a, 3], because optString
     * turns the number into text and empty entries are dropped.
     */
    private static ArrayList<String> readDataPaths(JSONObject asrConfig) throws Exception
    {
        // guard
        if(asrConfig == null) throw new Exception("asrConfig is null");

        ArrayList<String> value = new ArrayList<>();

        // check if data path is present in asr configuration
        if(!asrConfig.has("data_path")) return value;

        try {
            // The raw value is tested with instanceof so that the single-string and array forms
            // can share one key.
            Object o = asrConfig.get("data_path");

            if(o instanceof String)
            {
                String v = (String) o;
                if(!v.isEmpty()) value.add(v);
            }
            else if(o instanceof JSONArray)
            {
                JSONArray array = asrConfig.optJSONArray("data_path");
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
     * Each key of "recognizers" becomes one ConfigurationRecognizer named after that key, with its
     * acmods and optional settings. The result is null when "recognizers" is missing or not an
     * object, unlike readModels, which returns an empty container. Entries are added in the order
     * JSONObject.keys() produces.
     */
    private static ConfigurationRecognizers readRecognizers(JSONObject asrConfig) throws Exception
    {
        if(asrConfig == null) throw new Exception("jsonAsr is null");

        JSONObject jRecognizers = asrConfig.optJSONObject("recognizers");
        if(jRecognizers == null) return null;
        ConfigurationRecognizers recognizers = new ConfigurationRecognizers();

        try {
            // loop on json keys
            Iterator<String> it = jRecognizers.keys();
            while (it.hasNext()) {
                String name = it.next();
                // getJSONObject throws when a recognizer's value is not an object, and the catch
                // below turns that into an Exception, so one malformed entry discards every
                // recognizer read so far.
                JSONObject jRecognizer = jRecognizers.getJSONObject(name);
                ConfigurationRecognizer recognizer = new ConfigurationRecognizer();
                recognizer.name = name;
                // ******************* ACMODS ************************ //
                JSONArray jAcmods = jRecognizer.optJSONArray("acmods");
                if(jAcmods != null) {
                    for(int i = 0; i < jAcmods.length(); ++i) {
                        // optString turns non-string entries into text, and empty strings are
                        // skipped, so ["a", "", "b"] adds only a and b.
                        String acmod = jAcmods.optString(i);
                        if (acmod != null && !acmod.isEmpty()) recognizer.acmods.add(acmod);
                    }
                }
                // ******************* SETTINGS ********************** //
                JSONObject jSettings = jRecognizer.optJSONObject("settings");
                if(jSettings != null) {
                    // Settings are copied as raw key/value pairs without conversion, so a value
                    // may be a string, number, boolean, nested JSONObject or JSONArray. When
                    // "settings" is absent, parameters keeps its initial value.
                    ConfigurationParameters parameters = new ConfigurationParameters();
                    // loop on json keys
                    Iterator<String> settingKeys = jSettings.keys();
                    while (settingKeys.hasNext()) {
                        String keyParam = settingKeys.next();
                        // get cannot miss here because the key comes from the object's own key
                        // iterator.
                        Object valueParam = jSettings.get(keyParam);
                        ConfigurationParameter parameter = new ConfigurationParameter(keyParam, valueParam);
                        parameters.parameters.add(parameter);
                    }
                    recognizer.parameters = parameters;
                }
                recognizers.recognizers.add(recognizer);
            }
        } catch (JSONException e) {
            throw new Exception(e.getMessage());
        }

        return recognizers;
    }

    /**
     * Always returns a ConfigurationModels, which is empty when "models" is absent or not an
     * object. Each key becomes a ConfigurationModel. Its string fields (type, file, sem3, acmod)
     * are set only when non-empty, and settings, slots, lexicon and extra models come from
     * optional nested objects.
     */
    private static ConfigurationModels readModels(JSONObject asrConfig) throws Exception
    {
        if(asrConfig == null) throw new Exception("jsonObject is null");

        ConfigurationModels models = new ConfigurationModels();

        JSONObject jModels = asrConfig.optJSONObject("models");
        if(jModels != null) {
            // loop on json keys
            Iterator<String> it = jModels.keys();
            while (it.hasNext()) {
                String name = it.next();
                // The try sits inside the loop but rethrows, so a model whose value is not an
                // object still ends the whole read instead of being skipped.
                try {
                    JSONObject jModel = jModels.getJSONObject(name);
                    ConfigurationModel model = new ConfigurationModel();
                    model.name = name;
                    // ******************* TYPE ********************** //
                    String type = jModel.optString("type");
                    if(!type.isEmpty()) model.type = type;
                    // ******************* FILE ********************** //
                    String file = jModel.optString("file");
                    if(!file.isEmpty()) model.file = file;
                    // ******************* SEM 3 ********************** //
                    String sem3 = jModel.optString("sem3");
                    if(!sem3.isEmpty()) model.sem3 = sem3;
                    // ******************* SETTINGS ********************** //
                    JSONObject jSettings = jModel.optJSONObject("settings");
                    if(jSettings != null) {
                        ConfigurationParameters parameters = new ConfigurationParameters();
                        // loop on json keys
                        Iterator<String> settingKeys = jSettings.keys();
                        while (settingKeys.hasNext()) {
                            String keyParam = settingKeys.next();
                            Object valueParam = jSettings.get(keyParam);
                            ConfigurationParameter parameter = new ConfigurationParameter(keyParam, valueParam);
                            parameters.parameters.add(parameter);
                        }
                        model.parameters = parameters;
                    }
                    // ******************* ACMOD ********************* //
                    String acmod = jModel.optString("acmod");
                    if(!acmod.isEmpty()) model.acmod = acmod;
                    // ******************* SLOTS ********************** //
                    JSONObject jSlots = jModel.optJSONObject("slots");
                    if(jSlots != null) {
                        ConfigurationSlots slots = new ConfigurationSlots();
                        // loop on json keys
                        Iterator<String> slotKeys = jSlots.keys();
                        while (slotKeys.hasNext()) {
                            String slotName = slotKeys.next();
                            ConfigurationSlot slot = new ConfigurationSlot();
                            slot.name = slotName;
                            // Unlike recognizers and models, a slot whose value is not an object
                            // is skipped silently and never added.
                            JSONObject jSlot = jSlots.optJSONObject(slotName);
                            if (jSlot != null) {
                                String slotValue = jSlot.optString("slot");
                                if (!slotValue.isEmpty()) slot.slot = slotValue;
                                // ******************* CATEGORY ********************** //
                                String category = jSlot.optString("category");
                                if (!category.isEmpty()) slot.category = category;
                                // ******************* ALLOW CUSTOM PHONETIC ********************** //
                                slot.allowCustomPhonetic = jSlot.optBoolean("allow_custom_phonetic");

                                // The slot is added only after its fields are read. optBoolean
                                // makes a missing or non-boolean allow_custom_phonetic false.
                                slots.slots.add(slot);
                            }
                        }
                        model.slots = slots;
                    }
                    // ******************* LEXICON ********************** //
                    JSONObject jLexicon = jModel.optJSONObject("lexicon");
                    if(jLexicon != null) {
                        ConfigurationLexicon lexicon = new ConfigurationLexicon();
                        // ******************* CLC ********************** //
                        String clc = jLexicon.optString("clc");
                        // The lexicon's "clc" key is stored in its file field.
                        if(!clc.isEmpty()) lexicon.file = clc;
                        // ******************* SETTINGS ********************** //
                        JSONObject jLexiconSettings = jLexicon.optJSONObject("settings");
                        if(jLexiconSettings != null) {
                            ConfigurationParameters parameters = new ConfigurationParameters();
                            // loop on json keys
                            Iterator<String> lexiconSettingKeys = jLexiconSettings.keys();
                            while (lexiconSettingKeys.hasNext()) {
                                String keyParam = lexiconSettingKeys.next();
                                Object valueParam = jLexiconSettings.get(keyParam);
                                ConfigurationParameter parameter = new ConfigurationParameter(keyParam, valueParam);
                                parameters.parameters.add(parameter);
                            }
                            lexicon.parameters = parameters;
                        }
                        model.lexicon = lexicon;
                    }
                    // ******************* EXTRA MODELS ********************** //
                    JSONObject jExtraModels = jModel.optJSONObject("extra_models");
                    if(jExtraModels != null) {
                        ConfigurationExtraModels extraModels = new ConfigurationExtraModels();
                        // loop on json keys
                        Iterator<String> extraModelKeys = jExtraModels.keys();
                        while (extraModelKeys.hasNext()) {
                            String extraName = extraModelKeys.next();
                            // Each extra model is a name-to-path pair, and entries with an empty
                            // or missing path are dropped, so {"x": "", "y": "p"} yields only (y,
                            // p).
                            String extraPath = jExtraModels.optString(extraName);
                            if(!extraPath.isEmpty()) extraModels.extraModels.add(new ConfigurationExtraModel(extraName, extraPath));
                        }
                        model.extraModels = extraModels;
                    }

                    models.models.add(model);
                } catch (JSONException e) {
                    throw new Exception(e.getMessage());
                }
            }
        }
        return models;
    }
}
