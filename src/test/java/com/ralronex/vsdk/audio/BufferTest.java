/*
 * Tests Buffer's chunk list: the order of appended chunks, the optional byte limit that evicts the
 * oldest chunks, and the argument checks.
 */
package com.ralronex.vsdk.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.ralronex.vsdk.Exception;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BufferTest {

    @Test
    public void keepsChunksInOrder() throws Exception {
        byte[] a = {1}, b = {2, 2}, c = {3}, d = {4};
        Buffer buffer = new Buffer(1, 16000, new ArrayList<>(List.of(a)));
        buffer.append(b);
        buffer.appendAll(new ArrayList<>(List.of(c, d)));

        // The list returned by takeData still holds four chunks after clearData has emptied the
        // buffer.
        ArrayList<byte[]> taken = buffer.takeData();
        assertEquals(List.of(a, b, c, d), taken);
        buffer.clearData();
        assertTrue(buffer.isEmpty());
        assertEquals(4, taken.size());
    }

    @Test
    public void appendFollowsTheMaxSizeRules() throws Exception {
        byte[] first = {1, 1, 1, 1}, same = {2, 2, 2, 2};
        // A limit of 4 bytes, already filled by first.
        Buffer buffer = new Buffer(1, 16000, first, 4);

        // 4 + 4 exceeds the limit, so first is evicted and the new chunk is the only one kept, as
        // the same array.
        buffer.append(same);
        assertEquals(1, buffer.getSize());
        assertSame(same, buffer.getAudioData().get(0));

        // A single chunk larger than the limit cannot fit even on its own and is refused.
        Exception tooBig = assertThrows(Exception.class, () -> buffer.append(new byte[5]));
        assertTrue(tooBig.getFormattedMessage().contains("too big (5) for this buffer (4)"));

        // Past the limit the oldest chunks make room, through append and appendAll alike.
        byte[] half = {3, 3}, a = {4}, b = {5};
        // Worked case: the 2-byte chunk evicts same, since 2 + 4 > 4. half then fits, since 2 + 2
        // = 4. Adding a and b makes 6, so the 2-byte chunk goes, leaving half, a and b at 4 bytes.
        buffer.append(new byte[2]);
        buffer.append(half);
        assertEquals(2, buffer.getSize());
        buffer.appendAll(new ArrayList<>(List.of(a, b)));
        assertEquals(List.of(half, a, b), buffer.getAudioData());

        Buffer unlimited = new Buffer(1, 16000);
        unlimited.append(new byte[100]);
        unlimited.append(new byte[100]);
        assertEquals(2, unlimited.getSize());
    }

    @Test
    public void refusesInvalidArguments() throws Exception {
        // Zero channels, a negative rate, an empty array or list, a zero limit, a null chunk and
        // an empty chunk list are each refused.
        assertThrows(Exception.class, () -> new Buffer(0, 16000));
        assertThrows(Exception.class, () -> new Buffer(1, -1));
        assertThrows(Exception.class, () -> new Buffer(1, 16000, new byte[0]));
        assertThrows(Exception.class, () -> new Buffer(1, 16000, new ArrayList<>()));
        assertThrows(Exception.class, () -> new Buffer(1, 16000, new byte[1], 0));
        Buffer buffer = new Buffer(1, 16000);
        assertThrows(Exception.class, () -> buffer.append(null));
        assertThrows(Exception.class, () -> buffer.appendAll(new ArrayList<>()));
    }
}
