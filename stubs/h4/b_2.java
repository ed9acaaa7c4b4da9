package h4;

import java.io.IOException;

/** Stand-in for a byte source. */
public interface b_2 {
    int read(byte[] buffer, int offset, int length) throws IOException;
}
