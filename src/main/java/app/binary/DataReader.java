/*
 * Decodes little-endian integers and four-character signatures from the stream given to the
 * superclass. Each read goes through one four-byte array per thread, so threads never share it,
 * while calls on the same thread reuse it.
 */
package app.binary;

import android.text.TextUtils;

import h4.c_2;

import java.io.IOException;

public final class DataReader extends c_2 {

    public static final ThreadLocal<byte[]> BUFFER = new ThreadLocal<>();

    /**
     * @param stream The stream
     */
    public DataReader(h4.b_2 stream) {
        super(stream);
    }

    /**
     * The array is created on the thread's first call; its contents last only until that thread's
     * next read.
     */
    public static byte[] getBuffer() {
        byte[] buffer = BUFFER.get();
        if (buffer == null) {
            buffer = new byte[4];
            BUFFER.set(buffer);
        }

        return buffer;
    }

    public int readInt32() throws IOException {
        byte[] b = getBuffer();
        c.read(b, 0, 4);
        return (b[0] & 0xff) | (b[1] & 0xff) << 8 |
                (b[2] & 0xff) << 16 | (b[3] & 0xff) << 24;
    }

    public int readInt32Copy() throws IOException {
        byte[] b = getBuffer();
        c.read(b, 0, 4);
        return (b[0] & 0xff) | (b[1] & 0xff) << 8 |
                (b[2] & 0xff) << 16 | (b[3] & 0xff) << 24;
    }

    /**
     * Only three bytes are combined, so the result is 0 to 0xFFFFFF and never negative; bytes 01
     * 02 03 give 0x030201.
     */
    public int readInt24() throws IOException {
        byte[] b = getBuffer();
        c.read(b, 0, 3);
        return (b[0] & 0xff) | (b[1] & 0xff) << 8 |
                (b[2] & 0xff) << 16;
    }

    public boolean checkSignature(String signature) throws IOException {
        // An empty or non-four-character signature returns false before anything is read, so the
        // stream does not move.
        if (TextUtils.isEmpty(signature) || signature.length() != 4) {
            return false;
        }

        int n = readInt32();
        for (int i = 0; i < 4; i++) {
            // Byte i of the little-endian value is compared with character i, so reading
            // 'A','B','C','D' matches "ABCD".
            if ((n >> i * 8 & 0xff) != signature.charAt(i)) {
                return false;
            }
        }

        return true;
    }
}
