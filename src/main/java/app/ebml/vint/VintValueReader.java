package app.ebml.vint;

import a7.h0_2;

import java.io.IOException;

import i5.e_2;

@Deprecated
public final class VintValueReader {
    public final h0_2 buffer = new h0_2(8);


    public int bytesConsumed;

    public final long readVintValue(e_2 input) throws IOException {
        input.g(buffer.a, 0, 1, false);
        int firstByte = buffer.a[0] & 0xFF;
        // A zero byte carries no length marker. Long.MIN_VALUE is returned and bytesConsumed is
        // not advanced.
        if (firstByte == 0x00) {
            return Long.MIN_VALUE;
        }

        // The position of the first set bit gives the number of further bytes to read.
        int vintMask = 0x80;
        int octetsToRead = 0;
        while ((firstByte & vintMask) == 0x00) {
            vintMask >>= 1;
            octetsToRead++;
        }

        // Clear the length marker bit, keeping only the value bits.
        firstByte &= ~vintMask;

        // The value bytes go into buffer from index 1. For example, 0x41 0x02 gives mask 0x40, one
        // more byte, and the value 0x01 << 8 | 0x02 = 258.
        input.g(buffer.a, 1, octetsToRead, false);



        int vintValue = firstByte;

        for (int i = 0; i < octetsToRead; i++) {
            vintValue = (vintValue << 8) + (buffer.a[i + 1] & 0xFF);
        }

        // The counter accumulates across calls and is never reset here.
        bytesConsumed += 1 + octetsToRead;

        return vintValue;
    }
}
