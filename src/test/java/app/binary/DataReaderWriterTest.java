/*
 * Checks DataWriter's output and DataReader's parsing against exact byte arrays, using Robolectric
 * as the runner.
 */
package app.binary;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class DataReaderWriterTest {
    private static DataReader reader(byte[] bytes) {
        ByteArrayInputStream in = new ByteArrayInputStream(bytes);
        return new DataReader(in::read);
    }

    /**
     * Copies only the bytes written so far, so spare capacity past the position is not compared.
     */
    private static byte[] written(DataWriter writer) {
        return Arrays.copyOf(writer.c.array(), writer.c.position());
    }

    @Test
    public void numbersAreLittleEndianBothWays() throws Exception {
        DataWriter writer = new DataWriter();
        writer.writeSignature("RIFF");
        writer.writeInt32(0x04030201);
        writer.writeInt32(-2);
        byte[] bytes = written(writer);
        // 0x04030201 is written low byte first as 1, 2, 3, 4; -2 is 0xFFFFFFFE, which is stored as
        // -2, -1, -1, -1.
        assertArrayEquals(new byte[]{'R', 'I', 'F', 'F', 1, 2, 3, 4, -2, -1, -1, -1}, bytes);

        DataReader reader = reader(bytes);
        assertTrue(reader.checkSignature("RIFF"));
        assertEquals(0x04030201, reader.readInt32());
        assertEquals(-2, reader.readInt32Copy());
        // Three 0xFF bytes read as 16777215, so readInt24 does not sign-extend.
        assertEquals(16777215, reader(new byte[]{-1, -1, -1}).readInt24());
    }

    @Test
    public void signaturesOfTheWrongLengthOrBytesFail() throws Exception {
        DataReader reader = reader(new byte[]{'W', 'E', 'B', 'P', 'V', 'P', '8', 'X'});
        assertFalse(reader.checkSignature("WEB"));
        assertFalse(reader.checkSignature("WEBQ"));
        // The three-letter signature fails without reading, while WEBQ consumes four bytes, so
        // VP8X meets bytes 4 to 7.
        assertTrue(reader.checkSignature("VP8X"));

        DataWriter writer = new DataWriter();
        writer.writeSignature("TOOLONG");
        writer.writeSignature("ANIM");
        assertEquals(8, writer.c.position());
        // TOOLONG still advances the writer by exactly four bytes, so ANIM starts at offset 4 and
        // ends at 8.
        assertArrayEquals(new byte[]{'A', 'N', 'I', 'M'}, Arrays.copyOfRange(writer.c.array(), 4, 8));
    }
}
