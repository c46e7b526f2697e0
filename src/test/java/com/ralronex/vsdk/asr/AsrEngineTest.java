/*
 * Checks that Engine's make methods return the recognizer and dynamic model supplied by the
 * subclass's get methods. The test engine keeps one of each, creates it lazily on the first
 * request and drops it on remove, so repeated calls return the same instance.
 */
package com.ralronex.vsdk.asr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.content.Context;

import com.ralronex.vsdk.Exception;
import com.ralronex.vsdk.asr.recognizer.IRecognizerListener;
import com.ralronex.vsdk.asr.recognizer.Recognizer;
import com.ralronex.vsdk.audio.Buffer;
import com.ralronex.vsdk.interfaces.IEngineCallback;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AsrEngineTest {

    static class Grammar extends Recognizer {
        Grammar(String name) throws Exception {
            super(name);
        }

        @Override
        public void setModel(List<String> model, int profile) {
        }

        @Override
        public void process(Buffer buffer, boolean isLast) {
        }
    }

    /** An engine module that keeps one recognizer and one dynamic model. */
    static class AsrEngine extends Engine {
        Recognizer recognizer;
        DynamicModel model;

        @Override
        public void init(Context context, IEngineCallback iEngineCallback) {
        }

        @Override
        public Recognizer getRecognizer(String name, IRecognizerListener listener) throws Exception {
            // The name is used only when the recognizer is created; later calls with another name
            // return the cached one.
            if (recognizer == null) {
                recognizer = new Grammar(name);
            }
            return recognizer;
        }

        @Override
        public void removeRecognizer(String name) {
            recognizer = null;
        }

        @Override
        public DynamicModel getDynamicModel(String name) throws Exception {
            if (model == null) {
                // The dynamic model is always named "places", whatever name is asked for.
                model = new DynamicModelTest.Model();
            }
            return model;
        }

        @Override
        public void removeDynamicModel(String name) {
            model = null;
        }
    }

    @Test
    public void makeCallsHandBackWhatTheEngineGives() throws Exception {
        AsrEngine engine = new AsrEngine();
        // An empty anonymous body compiles only because IRecognizerListener declares no abstract
        // methods.
        Recognizer recognizer = engine.makeRecognizer("commands", new IRecognizerListener() { });
        assertEquals("commands", recognizer.getName());
        assertSame(engine.recognizer, recognizer);
        // Arguments evaluate left to right, so getDynamicModel creates the model first and
        // prepareDynamicModel must return that cached instance.
        assertSame(engine.getDynamicModel("places"), engine.prepareDynamicModel("places"));
    }

    @Test
    public void aRecognizerNeedsAName() {
        // Both a null name and an empty name must be refused.
        assertThrows(Exception.class, () -> new Grammar(null));
        assertThrows(Exception.class, () -> new Grammar(""));
    }
}
