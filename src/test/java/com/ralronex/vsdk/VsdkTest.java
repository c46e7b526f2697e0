/*
 * Drives Vsdk.init against a JSON file on disk, the bundled assets and bad input, then reads the
 * static configuration it leaves behind. Each init call hands over a callback that stores the
 * reported Boolean. Await polls that value while idling the main looper, so the assertions run
 * only after the asynchronous read has reported.
 */
package com.ralronex.vsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.ralronex.vsdk.configuration.Configuration;
import com.ralronex.vsdk.configuration.asr.ConfigurationModel;
import com.ralronex.vsdk.configuration.asr.ConfigurationRecognizer;

import java.io.File;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VsdkTest {

    /**
     * java.lang.Exception is written in full because Exception in this package names the library's
     * own class. Await gives up after 500 polls of 10 ms, about five seconds, and then returns
     * null rather than false.
     */
    private static Boolean init(String path) throws java.lang.Exception {
        AtomicReference<Boolean> result = new AtomicReference<>();
        Vsdk.init(RuntimeEnvironment.getApplication(), path, result::set);
        return Await.result(result);
    }

    @Test
    public void initFromFileReadsEverySection() throws java.lang.Exception {
        // The absolute path makes init read that file directly from disk.
        assertTrue(init(new File("src/test/assets/vsdk.json").getAbsolutePath()));
        Configuration c = Vsdk.getConfiguration();
        assertEquals("4.5.0", Vsdk.getVersion());
        assertEquals("4.5.0", c.version);

        assertEquals(List.of("csdk/asr"), c.csdk.asr.data_path);
        ConfigurationRecognizer recognizer = c.csdk.asr.recognizers.recognizers.get(0);
        assertEquals("rec", recognizer.name);
        assertEquals(List.of("acmod_en"), recognizer.acmods);
        assertEquals("timeout", recognizer.parameters.parameters.get(0).key);
        // The literal 5 is boxed to Integer, so this passes only if the parsed value is an
        // Integer, not a Long or a Double.
        assertEquals(5, recognizer.parameters.parameters.get(0).value);
        ConfigurationModel model = c.csdk.asr.models.models.get(0);
        assertEquals(List.of("welcome", "static", "welcome.fcf", "acmod_en"),
                List.of(model.name, model.type, model.file, model.acmod));
        assertEquals(List.of("csdk/tts"), c.csdk.tts.data_path);
        assertEquals("main", c.csdk.tts.channels.channels.get(0).name);
        assertEquals(List.of("Anna", "Tom"), c.csdk.tts.channels.channels.get(0).voices);

        assertEquals(List.of("tnl"), c.tnl.asr.data_path);
        assertEquals("nlu", c.tnl.asr.models.models.get(0).type);

        assertEquals("tssv/models", c.tssv.biometrics.generatedModelsPath);
        assertEquals("td.bin", c.tssv.biometrics.backgroundModelTD);
        assertEquals("idvoice/models", c.idvoice.biometrics.generatedModelsPath);
        assertEquals("ti.bin", c.idvoice.biometrics.backgroundModelTI);

        assertEquals(List.of("baratinoo"), c.baratinoo.tts.data_path);
        assertEquals(List.of("Marie"), c.baratinoo.tts.channels.channels.get(0).voices);
        assertEquals(List.of("vtapi"), c.vtapi.tts.data_path);
        assertEquals("car", c.vtapi.tts.channels.channels.get(0).name);

        assertEquals(List.of("vasr"), c.vasr.asr.data_path);
        assertEquals("dynamic", c.vasr.asr.concurrentModel);

        assertEquals("energy", c.vafe.afe.analyzers.analysers.get(0).name);
        assertEquals(20, c.vafe.afe.analyzers.analysers.get(0).properties.parameters.get(0).value);
        assertEquals("gain", c.vafe.afe.filters.filters.get(0).name);
        assertEquals("db", c.vafe.afe.filters.filters.get(0).properties.parameters.get(0).key);
    }

    @Test
    public void initFallsBackToTheAssets() throws java.lang.Exception {
        // A bare file name is given here; the test expects init to succeed through the app's
        // assets and checks their vtapi voice list.
        assertTrue(init("vsdk.json"));
        assertEquals(List.of("Ava"), Vsdk.getConfiguration().vtapi.tts.channels.channels.get(0).voices);
    }

    @Test
    public void initReportsFalseWhenNothingIsRead() throws java.lang.Exception {
        // Comparing with Boolean.FALSE rather than null shows that the callback was called with
        // false, not left unset by a timeout.
        assertEquals(Boolean.FALSE, init("/no/such/file.json"));
        assertNull(Vsdk.getConfiguration());
    }

    @Test
    public void initRefusesMissingArguments() {
        List<Boolean> reported = new java.util.ArrayList<>();
        // A null context or a null callback must throw before anything is reported. An empty path
        // must first report false through the callback and then throw, which the final list of
        // exactly one false checks.
        assertThrows(Exception.class, () -> Vsdk.init(null, "vsdk.json", reported::add));
        assertThrows(Exception.class, () -> Vsdk.init(RuntimeEnvironment.getApplication(), "vsdk.json", null));
        assertTrue(reported.isEmpty());
        assertThrows(Exception.class, () -> Vsdk.init(RuntimeEnvironment.getApplication(), "", reported::add));
        assertEquals(List.of(false), reported);
    }
}
