/*
 * Feeds variable-length integers from an in-memory input to VarintReader and VintValueReader. The
 * checks cover the decoded values, the length limit, end of input, a zero first byte, and how far
 * each reader moves the input.
 */
package app.ebml.vint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

import java.io.EOFException;

import i5.e_2;

public class VintReadersTest {
    /** A byte input over an array: reads move the read position, peeks only the peek position. */
    static final class Bytes implements e_2 {
        final byte[] data;
        int position;
        int peek;

        Bytes(int... values) {
            data = new byte[values.length];
            for (int i = 0; i < values.length; i++) {
                data[i] = (byte) values[i];
            }
        }

        /**
         * A read starts peeking at the committed position and commits only if the peek succeeds,
         * so a failed read leaves position where it was.
         */
        public boolean c(byte[] target, int offset, int length, boolean allowEndOfInput) throws EOFException {
            peek = position;
            if (!g(target, offset, length, allowEndOfInput)) {
                return false;
            }
            position = peek;
            return true;
        }

        public boolean g(byte[] target, int offset, int length, boolean allowEndOfInput) throws EOFException {
            // A clean end exactly at the data's end is reported as false only when allowed; a read
            // that would run past the data throws EOFException instead.
            if (peek == data.length && allowEndOfInput) {
                return false;
            }
            if (peek + length > data.length) {
                throw new EOFException();
            }
            System.arraycopy(data, peek, target, offset, length);
            peek += length;
            return true;
        }
    }

    @Test
    public void readVintWithLimitRemovesOrKeepsTheMask() throws Exception {
        Bytes input = new Bytes(0x41, 0x02, 0x41, 0x02, 0x81);
        VarintReader reader = new VarintReader();
        // 0x41 marks a two-byte value: with the mask removed, 0x01 0x02 gives 258; with it kept,
        // 0x4102 gives 16642; and 0x81 fits a one-byte limit as 1.
        assertEquals(258, reader.readVintWithLimit(input, false, true, 8));
        assertEquals(16642, reader.readVintWithLimit(input, false, false, 8));
        assertEquals(1, reader.readVintWithLimit(input, false, true, 1));
    }

    @Test
    public void readVintWithLimitRejectsLongEndedAndZeroInput() throws Exception {
        VarintReader reader = new VarintReader();
        assertEquals(-2, reader.readVintWithLimit(new Bytes(0x20, 0, 0), false, true, 2));
        // 0x20 announces three bytes, which is over the limit of 2, so -2 is returned and state is
        // back to 0 for the next call.
        assertEquals(0, reader.state);
        assertEquals(-1, reader.readVintWithLimit(new Bytes(), true, true, 8));
        assertThrows(IllegalStateException.class,
                () -> reader.readVintWithLimit(new Bytes(0x00, 0x01), false, true, 8));
    }

    @Test
    public void readVintValueCountsBytesAndFlagsAZeroByte() throws Exception {
        VintValueReader reader = new VintValueReader();
        Bytes input = new Bytes(0x41, 0x02);
        assertEquals(258, reader.readVintValue(input));
        assertEquals(2, reader.bytesConsumed);
        assertEquals(0, input.position);
        assertEquals(2, input.peek);
        assertEquals(0x7f, reader.readVintValue(new Bytes(0xff)));
        assertEquals(3, reader.bytesConsumed);
        assertEquals(Long.MIN_VALUE, reader.readVintValue(new Bytes(0x00, 0x41)));
        // bytesConsumed accumulates: 2, then 3 after the one-byte 0xff. The 0x00 byte gives
        // Long.MIN_VALUE and adds nothing. position stayed 0 earlier because the value is only
        // peeked.
        assertEquals(3, reader.bytesConsumed);
    }
}
