/*
 * Runs a small audio pipeline with a test Filter and a test Analyzer to show that modifiers
 * reshape the buffer before consumers read it. A BufferModuleIn preloaded with one final chunk
 * feeds a BufferModuleOut producer. Gain doubles the bytes in place, and Energy reports their sum
 * to its listener as a JSON string.
 */
package com.ralronex.vsdk.afe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.ralronex.vsdk.Exception;
import com.ralronex.vsdk.afe.analyzer.Analyzer;
import com.ralronex.vsdk.afe.analyzer.IAnalyzerListener;
import com.ralronex.vsdk.afe.filter.Filter;
import com.ralronex.vsdk.audio.Buffer;
import com.ralronex.vsdk.audio.BufferModuleIn;
import com.ralronex.vsdk.audio.BufferModuleOut;
import com.ralronex.vsdk.audio.Pipeline;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AfeModulesTest {

    /** Doubles every byte in place. */
    static class Gain extends Filter {
        Gain(String name) throws Exception {
            super(name);
        }

        @Override
        public void process(Buffer buffer, boolean isLast) {
            for (byte[] chunk : buffer.getAudioData()) {
                for (int i = 0; i < chunk.length; i++) {
                    // Compound assignment narrows back to byte, so values above 127 would wrap;
                    // the test bytes stay small enough to avoid that.
                    chunk[i] *= 2;
                }
            }
        }
    }

    /** Reports the sum of the bytes it receives. */
    static class Energy extends Analyzer {
        Energy(String name, IAnalyzerListener listener) throws Exception {
            super(name, listener);
        }

        @Override
        public void process(Buffer buffer, boolean isLast) {
            int sum = 0;
            for (byte[] chunk : buffer.getAudioData()) {
                for (byte b : chunk) {
                    // Bytes are signed, so negative samples would lower the sum.
                    sum += b;
                }
            }
            _listener.onResult("{\"energy\": " + sum + "}");
        }
    }

    @Test
    public void theFilterChangesTheAudioBeforeTheAnalyzerReports() throws Exception {
        List<String> results = new ArrayList<>();
        BufferModuleIn source = new BufferModuleIn(1, 16000);
        source.process(new Buffer(1, 16000, new byte[]{1, 2, 3}), true);
        Pipeline pipeline = new Pipeline();
        pipeline.setProducer(new BufferModuleOut(source));
        // The consumer is added before the modifier, yet with bytes 1, 2 and 3 the expected sum is
        // 12, the doubled 2+4+6, and not 6. The pipeline must therefore run modifiers first
        // whatever the insertion order.
        pipeline.pushBackConsumer(new Energy("energy", results::add));
        pipeline.pushBackModifier(new Gain("gain"));

        pipeline.run();

        assertEquals(List.of("{\"energy\": 12}"), results);
    }

    @Test
    public void modulesNeedANameAndAListener() {
        // An empty name, a null name and a null listener must each be refused at construction.
        assertThrows(Exception.class, () -> new Gain(""));
        assertThrows(Exception.class, () -> new Energy(null, result -> { }));
        assertThrows(Exception.class, () -> new Energy("energy", null));
    }
}
