/** Stand-in for the animated-WebP library's file loader: a path and a byte source over that file. */
package i4;

import java.io.Closeable;
import java.io.IOException;
import java.io.RandomAccessFile;

public class a_2 {
    public final String path;

    public a_2(String path) {
        this.path = path;
    }

    /** Opens the file as a byte source; the caller closes it. */
    public FileSource open() throws IOException {
        return new FileSource(new RandomAccessFile(path, "r"));
    }

    /** Reads exactly the bytes asked for, or throws EOFException. */
    public static class FileSource implements h4.b_2, Closeable {
        private final RandomAccessFile file;

        FileSource(RandomAccessFile file) {
            this.file = file;
        }

        @Override
        public int read(byte[] buffer, int offset, int length) throws IOException {
            file.readFully(buffer, offset, length);
            return length;
        }

        @Override
        public void close() throws IOException {
            file.close();
        }
    }
}
