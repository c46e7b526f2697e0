/*
 * Checks the base Channel and Engine behaviour through minimal subclasses. The test engine creates
 * a Speaker on the first request for a name and caches it. The tests assert that makeChannel
 * returns that cached instance with its name and voice set. They also assert that empty or null
 * names and voices are refused, with the last valid voice kept.
 */
package com.ralronex.vsdk.tts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.content.Context;

import com.ralronex.vsdk.Exception;
import com.ralronex.vsdk.interfaces.IEngineCallback;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChannelTest {

    /**
     * Every overridden method is a no-op, so only the name and voice handling in Channel is
     * exercised.
     */
    static class Speaker extends Channel {
        Speaker(String name, String voice) throws Exception {
            super(name, voice);
        }

        @Override
        public void destroy() {
        }

        @Override
        public void synthesisFromText(String textInput, IChannelCallback callback) {
        }

        @Override
        public void synthesisFromSSML(String voiceXML, IChannelCallback callback) {
        }
    }

    /** An engine module that keeps its channels by name. */
    static class TtsEngine extends Engine {
        /**
         * The map is shared by getChannel and removeChannel, and the test reads it directly to
         * compare instances.
         */
        final Map<String, Channel> channels = new HashMap<>();

        @Override
        public void init(Context context, IEngineCallback callback) {
        }

        @Override
        public Channel getChannel(String name, String voice) throws Exception {
            // A repeated name returns the cached channel and ignores the new voice: asking for
            // ("news", "Tom") after ("news", "Anna") still gives the Anna channel.
            if (!channels.containsKey(name)) {
                channels.put(name, new Speaker(name, voice));
            }
            return channels.get(name);
        }

        @Override
        public void removeChannel(String name) {
            channels.remove(name);
        }
    }

    @Test
    public void makeChannelHandsBackTheEnginesChannel() throws Exception {
        TtsEngine engine = new TtsEngine();
        // makeChannel is not overridden here, so this runs the base Engine method, and assertSame
        // confirms that the stored instance is the one returned.
        Channel channel = engine.makeChannel("news", "Anna");
        assertSame(engine.channels.get("news"), channel);
        assertEquals("news", channel.getName());
        assertEquals("Anna", channel.getCurrentVoice());
    }

    @Test
    public void theActiveVoiceChangesAndAnEmptyOneIsRefused() throws Exception {
        Channel channel = new Speaker("news", "Anna");
        channel.setCurrentVoice("Tom");
        assertEquals("Tom", channel.getCurrentVoice());
        assertThrows(Exception.class, () -> channel.setCurrentVoice(""));
        assertThrows(Exception.class, () -> channel.setCurrentVoice(null));
        // The refused setters leave the voice as Tom.
        assertEquals("Tom", channel.getCurrentVoice());
        // The constructor applies the same checks to the name and the voice.
        assertThrows(Exception.class, () -> new Speaker("", "Anna"));
        assertThrows(Exception.class, () -> new Speaker("news", null));
    }
}
