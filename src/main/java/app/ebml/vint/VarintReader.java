/*
 * Reads one variable-length integer whose byte count is marked by the highest set bit of its first
 * byte, from 0x80 for one byte down to 0x01 for eight. readVintWithLimit reads that byte, finds
 * the length from LENGTH_MASKS, reads the remaining bytes and has assembleValue join them high
 * byte first.
 */
package app.ebml.vint;

import java.io.IOException;

import i5.e_2;

@Deprecated
public final class VarintReader {

    public int state;
    public int length;
    public final byte[] buffer;

    public static final long[] LENGTH_MASKS;


    public VarintReader() {
        buffer = new byte[8];
    }

    /**
     * Joins length bytes high byte first, optionally clearing the marker bit. Example: bytes 0x40
     * 0x02 with length 2 and removeMask give 0x00 and then 0x0002, which is 2; without removal the
     * result is 0x4002.
     */
    public static long assembleValue(byte[] buffer, int length, boolean removeMask) {
        long value = buffer[0] & 255L;
        if (removeMask) {
            value &= ~LENGTH_MASKS[length - 1];
        }
        for (int i = 1; i < length; i++) {
            value = value << 8 | (buffer[i] & 255L);
        }
        return value;
    }


    static {
        LENGTH_MASKS = new long[]{0x00000080, 0x00000040,
                0x00000020,
                0x00000010,
                0x00000008,
                0x00000004,
                0x00000002,
                0x00000001};
    }

    public final long readVintWithLimit(e_2 input, boolean allowEof,boolean removeLengthMask,int maxLength) throws IOException {
        // Once state is 1 the first byte and length are kept. If the read of the remaining bytes
        // throws, the next call resumes there without rereading the first byte.
        if (state == 0) {
            if (!input.c(buffer, 0, 1, allowEof)) {
                return -1;
            }


            length = -1;

            for (int i = 0; i < LENGTH_MASKS.length; i++) {

                // The first mask that matches is the highest set bit, so 0x5A (bit 0x40) gives
                // length 2; a zero byte matches no mask and reaches the throw below.
                if ((LENGTH_MASKS[i] & (buffer[0] & 255L)) != 0L) {

                    length = i + 1;

                    break;

                }

            }
            if (length == -1) {
                throw new IllegalStateException("No valid varint length mask found");
            }


            state = 1;
        }

        // An over-long value returns -2 with state reset, and its remaining bytes stay unread in
        // the input.
        if (length > maxLength) {
            state = 0;
            return -2L;
        } else {
            if (length != 1) {
                input.c(buffer, 1, length - 1, false);
            }
            state = 0;
            return assembleValue(buffer, length, removeLengthMask);
        }
    }}
