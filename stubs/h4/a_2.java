package h4;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** Stand-in for a little-endian writer over a growable buffer, kept in c. */
public class a_2 {
    public ByteBuffer c = ByteBuffer.allocate(64).order(ByteOrder.LITTLE_ENDIAN);

    public void b(byte value) {
        if (!c.hasRemaining()) {
            ByteBuffer larger = ByteBuffer.allocate(c.capacity() * 2).order(ByteOrder.LITTLE_ENDIAN);
            c.flip();
            c = larger.put(c);
        }
        c.put(value);
    }
}
