/*
 * Feeds hand-written JSON to the four static read tasks for ASR, TTS, biometrics and AFE, and
 * checks the configuration objects they build. Each task looks up its own top-level block and
 * returns null when that block is absent or is not an object. Empty strings in lists are skipped.
 * A non-object slot is dropped, while a non-object recognizer, model, channel or analyzer throws
 * the library's Exception. Named entries come back in the order they appear in the JSON.
 */
package com.ralronex.vsdk.configuration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.ralronex.vsdk.Exception;
import com.ralronex.vsdk.configuration.afe.ConfigurationAfe;
import com.ralronex.vsdk.configuration.asr.ConfigurationAsr;
import com.ralronex.vsdk.configuration.asr.ConfigurationModel;
import com.ralronex.vsdk.configuration.asr.ConfigurationSlot;
import com.ralronex.vsdk.configuration.biometrics.ConfigurationBiometrics;
import com.ralronex.vsdk.configuration.tasks.read.ReadAfeConfigurationTask;
import com.ralronex.vsdk.configuration.tasks.read.ReadAsrConfigurationTask;
import com.ralronex.vsdk.configuration.tasks.read.ReadBiometricsConfigurationTask;
import com.ralronex.vsdk.configuration.tasks.read.ReadTtsConfigurationTask;
import com.ralronex.vsdk.configuration.tts.ConfigurationTts;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReadConfigurationTasksTest {

    /**
     * org.json's parser accepts single-quoted strings, which keeps the inline JSON readable.
     * java.lang.Exception is spelled out because Exception here names the library's class.
     */
    private static JSONObject json(String text) throws java.lang.Exception {
        return new JSONObject(text);
    }

    @Test
    public void asrReadsDataPathsAndRecognizers() throws java.lang.Exception {
        ConfigurationAsr asr = ReadAsrConfigurationTask.get(json("{'asr': {'data_path': ['a', '', 3],"
                + " 'recognizers': {'r': {'acmods': ['en', ''], 'settings': {'vad': true}}}}}"));
        // The empty string is dropped, and the number 3 is kept as the string "3".
        assertEquals(List.of("a", "3"), asr.data_path);
        // Empty acmod names are dropped the same way. Settings become key and value parameters
        // that keep their JSON type, here Boolean true.
        assertEquals(List.of("en"), asr.recognizers.recognizers.get(0).acmods);
        assertEquals(true, asr.recognizers.recognizers.get(0).parameters.parameters.get(0).value);
        // With recognizers present but no models key, models is an empty list here, while
        // concurrentModel stays null.
        assertTrue(asr.models.models.isEmpty());
        assertNull(asr.concurrentModel);

        // A single string for data_path becomes a one-item list; with no recognizers key,
        // recognizers is null.
        asr = ReadAsrConfigurationTask.get(json("{'asr': {'data_path': 'one'}}"));
        assertEquals(List.of("one"), asr.data_path);
        assertNull(asr.recognizers);
    }

    @Test
    public void asrReadsEveryPartOfAModel() throws java.lang.Exception {
        // One model that uses every field, plus a slot that is not an object and an extra model
        // with an empty file name.
        ConfigurationModel model = ReadAsrConfigurationTask.get(json("{'asr': {'models': {'m': {"
                + "'type': 'dynamic', 'file': 'm.fcf', 'sem3': 'm.sem3', 'acmod': 'en', 'settings': {'k': 1},"
                + "'slots': {'city': {'slot': 'c', 'category': 'place', 'allow_custom_phonetic': true}, 'bad': 1},"
                + "'lexicon': {'clc': 'lex.clc', 'settings': {'mode': 'fast'}},"
                + "'extra_models': {'x': 'x.bin', 'empty': ''}}}}}")).models.models.get(0);
        assertEquals(List.of("m", "dynamic", "m.fcf", "m.sem3", "en"),
                List.of(model.name, model.type, model.file, model.sem3, model.acmod));
        assertEquals("k", model.parameters.parameters.get(0).key);
        // The non-object slot "bad" is skipped rather than rejected.
        assertEquals(1, model.slots.slots.size());
        ConfigurationSlot slot = model.slots.slots.get(0);
        assertEquals(List.of("city", "c", "place"), List.of(slot.name, slot.slot, slot.category));
        assertTrue(slot.allowCustomPhonetic);
        assertEquals("lex.clc", model.lexicon.file);
        assertEquals("fast", model.lexicon.parameters.parameters.get(0).value);
        // The extra model with an empty value is dropped, leaving only x.bin.
        assertEquals(1, model.extraModels.extraModels.size());
        assertEquals("x.bin", model.extraModels.extraModels.get(0).value);
    }

    @Test
    public void ttsReadsDataPathsAndChannels() throws java.lang.Exception {
        // data_path and voices lose their empty strings; channel c2 has no voices key and gets an
        // empty list.
        ConfigurationTts tts = ReadTtsConfigurationTask.get(json("{'tts': {'data_path': ['a', ''],"
                + " 'channels': {'c1': {'voices': ['v1', '', 'v2']}, 'c2': {}}}}"));
        assertEquals(List.of("a"), tts.data_path);
        assertEquals(List.of("v1", "v2"), tts.channels.channels.get(0).voices);
        // Channels keep their JSON order, so c2 is at index 1.
        assertEquals("c2", tts.channels.channels.get(1).name);
        assertTrue(tts.channels.channels.get(1).voices.isEmpty());

        tts = ReadTtsConfigurationTask.get(json("{'tts': {'data_path': 'b'}}"));
        assertEquals(List.of("b"), tts.data_path);
        assertNull(tts.channels);
    }

    @Test
    public void biometricsReadsPathsWithEmptyDefaults() throws java.lang.Exception {
        // background_model_TD is absent and reads as an empty string, not null.
        ConfigurationBiometrics biometrics = ReadBiometricsConfigurationTask.get(
                json("{'biometrics': {'generated_models_path': 'gen', 'background_model_TI': 'ti'}}"));
        assertEquals(List.of("gen", "", "ti"), List.of(biometrics.generatedModelsPath,
                biometrics.backgroundModelTD, biometrics.backgroundModelTI));
    }

    @Test
    public void afeReadsAnalyzersAndFiltersWithTheirParameters() throws java.lang.Exception {
        // Analyzer properties keep JSON order, so "on" is the second parameter. An analyzer with
        // no properties gets an empty list, and a missing filters key gives null.
        ConfigurationAfe afe = ReadAfeConfigurationTask.get(
                json("{'afe': {'analyzers': {'a1': {'gain': 2, 'on': true}, 'a2': {}}}}"));
        assertEquals(2, afe.analyzers.analysers.size());
        assertEquals("on", afe.analyzers.analysers.get(0).properties.parameters.get(1).key);
        assertTrue(afe.analyzers.analysers.get(1).properties.parameters.isEmpty());
        assertNull(afe.filters);

        afe = ReadAfeConfigurationTask.get(json("{'afe': {'filters': {'f': {'db': 6}}}}"));
        assertEquals(6, afe.filters.filters.get(0).properties.parameters.get(0).value);
        assertNull(afe.analyzers);
    }

    @Test
    public void aMissingBlockGivesNull() throws java.lang.Exception {
        // asr and tts are present but are not objects, while biometrics and afe are absent; all
        // four readers return null.
        JSONObject other = json("{'other': {}, 'asr': 1, 'tts': 'x'}");
        assertNull(ReadAsrConfigurationTask.get(other));
        assertNull(ReadTtsConfigurationTask.get(other));
        assertNull(ReadBiometricsConfigurationTask.get(other));
        assertNull(ReadAfeConfigurationTask.get(other));
    }

    @Test
    public void aMalformedEntryThrows() throws java.lang.Exception {
        // A recognizer or model that is not an object is an error, unlike a non-object slot.
        for (String text : new String[]{"{'asr': {'recognizers': {'r': 1}}}", "{'asr': {'models': {'m': 'x'}}}"}) {
            assertThrows(Exception.class, () -> ReadAsrConfigurationTask.get(json(text)));
        }
        assertThrows(Exception.class, () -> ReadTtsConfigurationTask.get(json("{'tts': {'channels': {'c': 1}}}")));
        // An analyzer that is not an object throws, and so does a filter parameter with an empty
        // key.
        for (String text : new String[]{"{'afe': {'analyzers': {'a': 1}}}", "{'afe': {'filters': {'f': {'': 1}}}}"}) {
            assertThrows(Exception.class, () -> ReadAfeConfigurationTask.get(json(text)));
        }
        // A null JSON object also throws the library's Exception.
        assertThrows(Exception.class, () -> ReadAsrConfigurationTask.get(null));
    }
}
