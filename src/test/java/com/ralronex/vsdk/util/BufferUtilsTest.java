/*
 * Pins down how BufferUtils converts between bytes and 16-bit little-endian samples, splits bytes
 * into fixed-size chunks with zero padding, and joins lists of arrays in order. It also checks
 * that empty input, null input, or a zero chunk size throws the library's Exception.
 */
package com.ralronex.vsdk.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.ralronex.vsdk.Exception;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BufferUtilsTest {

    @Test
    public void convertsLittleEndianSamplesBothWays() throws Exception {
        // The low byte comes first in each pair: 01 02 gives 0x0201 = 513, ff ff gives -1, and 00
        // 80 gives 0x8000, which is Short.MIN_VALUE.
        byte[] bytes = {0x01, 0x02, (byte) 0xff, (byte) 0xff, 0x00, (byte) 0x80};
        short[] shorts = BufferUtils.convertBytesToShorts(bytes);
        assertArrayEquals(new short[]{513, -1, Short.MIN_VALUE}, shorts);
        assertArrayEquals(bytes, BufferUtils.convertShortsToBytes(shorts));
        // A trailing odd byte is dropped, so three bytes yield a single sample.
        assertArrayEquals(new short[]{513}, BufferUtils.convertBytesToShorts(new byte[]{1, 2, 3}));
    }

    @Test
    public void splitPadsTheLastChunk() throws Exception {
        // Five bytes in chunks of two make three chunks, and the last is padded with one zero.
        List<byte[]> chunks = BufferUtils.splitBytes(new byte[]{1, 2, 3, 4, 5}, 2);
        assertEquals(3, chunks.size());
        assertArrayEquals(new byte[]{3, 4}, chunks.get(1));
        assertArrayEquals(new byte[]{5, 0}, chunks.get(2));
    }

    @Test
    public void joinsListsInOrder() throws Exception {
        assertArrayEquals(new byte[]{1, 2, 3},
                BufferUtils.getBufferFromByteList(new ArrayList<>(List.of(new byte[]{1}, new byte[]{2, 3}))));
        // Each short is written low byte first: 1 becomes {1, 0} and 258 = 0x0102 becomes {2, 1}.
        assertArrayEquals(new byte[]{1, 0, 2, 1},
                BufferUtils.getBufferFromShortList(new ArrayList<>(List.of(new short[]{1}, new short[]{258}))));
    }

    @Test
    public void emptyInputThrows() {
        assertThrows(Exception.class, () -> BufferUtils.convertBytesToShorts(new byte[0]));
        assertThrows(Exception.class, () -> BufferUtils.convertShortsToBytes(null));
        assertThrows(Exception.class, () -> BufferUtils.splitBytes(new byte[0], 2));
        // A chunk size of zero is refused even when the input is not empty.
        assertThrows(Exception.class, () -> BufferUtils.splitBytes(new byte[1], 0));
        assertThrows(Exception.class, () -> BufferUtils.getBufferFromByteList(new ArrayList<>()));
        // A list whose only array is empty also throws, not just an empty list.
        assertThrows(Exception.class, () -> BufferUtils.getBufferFromShortList(new ArrayList<>(List.of(new short[0]))));
    }
}
