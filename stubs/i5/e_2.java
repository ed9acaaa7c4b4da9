package i5;

import java.io.IOException;

/** Stand-in for the extractor input that callers hand to the EBML readers. */
public interface e_2 {
    /** Reads length bytes; false at a clean end of input when allowEndOfInput, else it throws. */
    boolean c(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException;

    /** Peeks length bytes, leaving the read position where it is. */
    boolean g(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException;
}
