package com.ralronex.vsdk.util;

import com.ralronex.vsdk.Exception;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * All numeric conversions here use 16-bit little-endian samples.
 */
public class BufferUtils {

    /**
     * Convert an array of bytes into an array of shorts
     *
     * @param bytes array to convert
     * @return Array of shorts
     * @throws Exception in case of error
     */
    public static short[] convertBytesToShorts(byte[] bytes) throws Exception {
        // An odd length drops the last byte: 5 bytes give 2 shorts.
        if (bytes == null || bytes.length == 0) {
            throw new Exception("bytes array is null or empty");
        }

        // Only shorts.length values are read from the buffer.
        short[] shorts = new short[bytes.length / 2];
        // to turn bytes to shorts we can use a short buffer.
        ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(shorts);

        return shorts;
    }

    /**
     * Convert an array of shorts into an array of bytes
     *
     * @param shorts array to convert
     * @return array of bytes
     * @throws Exception in case of error
     */
    public static byte[] convertShortsToBytes(short[] shorts) throws Exception {
        // Rejects empty input, so getBufferFromShortList throws on any empty element.
        if (shorts == null || shorts.length == 0) {
            throw new Exception("shorts array is null or empty");
        }

        // Each short takes two bytes, low byte first: 513 becomes {0x01, 0x02}.
        byte[] bytes = new byte[shorts.length * 2];
        // to turn shorts to bytes we can use a short buffer.
        ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().put(shorts);

        return bytes;
    }

    /**
     * split array of byte with specified size
     *
     * @param bytes array of bytes to copy
     * @param size size for each array returned
     * @return split list of bytes, the last one padded with zeros up to size
     * @throws Exception in case of error
     */
    public static List<byte[]> splitBytes(byte[] bytes, int size) throws Exception {
        // Only zero is rejected as a size.
        if (bytes == null || bytes.length == 0) {
            throw new Exception("bytes array is null or empty");
        }
        if (size == 0) {
            throw new Exception("chunkSize must be greater than 0");
        }

        final List<byte[]> chunks = new ArrayList<>();
        int start = 0;

        // Arrays.copyOfRange pads past the end with zeros. For 10 bytes and size 4 this gives
        // three chunks of 4, with the last one holding 2 real bytes and 2 zeros.
        while (start < bytes.length) {
            int end = start + size;
            chunks.add(Arrays.copyOfRange(bytes, start, end));
            start += size;
        }

        return chunks;
    }

    /**
     * Concatenate a List of byte arrays into one buffer
     *
     * @param bytesList List of byte arrays to concatenate
     * @return Buffer in bytes
     * @throws Exception in case of error
     */
    public static byte[] getBufferFromByteList(final ArrayList<byte[]> bytesList) throws Exception {
        // Arrays are appended in list order. The total length is the sum of their lengths, e.g. 3
        // + 5 gives 8.
        if (bytesList == null || bytesList.size() == 0) {
            throw new Exception("bytesList is null or empty");
        }

        // ByteArrayOutputStream does not itself fail on write. The IOException branch is there
        // because OutputStream.write(byte[]) declares it.
        try (ByteArrayOutputStream bout = new ByteArrayOutputStream()) {
            for (byte[] bytes : bytesList) {
                bout.write(bytes);
            }
            return bout.toByteArray();
        } catch (IOException e) {
            throw new Exception(e.getMessage());
        }
    }

    /**
     * Convert List of shorts into bytes
     *
     * @param shortsList List to convert
     * @return Buffer in bytes
     * @throws Exception in case of error
     */
    public static byte[] getBufferFromShortList(final ArrayList<short[]> shortsList) throws Exception {
        if (shortsList == null || shortsList.size() == 0) {
            throw new Exception("shortsList is null or empty");
        }

        // Each short[] adds twice its length in bytes. A null or empty element throws from
        // convertShortsToBytes and aborts the whole call.
        try (ByteArrayOutputStream bout = new ByteArrayOutputStream()) {
            for (short[] shorts : shortsList) {
                bout.write(convertShortsToBytes(shorts));
            }
            return bout.toByteArray();
        } catch (IOException e) {
            throw new Exception(e.getMessage());
        }
    }
}
