/** Stand-in for the animated-WebP library's WebP drawable: reads the RIFF/WEBP header and shows the first frame. */
package j4;

import android.graphics.BitmapFactory;

import app.binary.DataReader;
import app.binary.DataWriter;

import java.io.IOException;
import java.util.Arrays;

public class a_2 extends e4.a_2 {
    private static final int VP8X = tag("VP8X");
    private static final int ANIM = tag("ANIM");
    private static final int ANMF = tag("ANMF");
    private static final int ALPH = tag("ALPH");
    private static final int VP8 = tag("VP8 ");
    private static final int VP8L = tag("VP8L");

    public a_2(i4.a_2 loader) {
        try (i4.a_2.FileSource source = loader.open()) {
            byte[] oneFrame = readHeader(new DataReader(source));
            frame = oneFrame == null
                    ? BitmapFactory.decodeFile(loader.path)
                    : BitmapFactory.decodeByteArray(oneFrame, 0, oneFrame.length);
        } catch (IOException e) {
            width = 0;
            height = 0;
        }
    }

    /**
     * Reads chunks up to the first image: sets the canvas size, loop count and frame position.
     * Gives the first ANMF frame as a one-frame WebP, or null for a still file.
     */
    private byte[] readHeader(DataReader reader) throws IOException {
        if (!reader.checkSignature("RIFF")) {
            throw new IOException("not RIFF");
        }
        reader.readInt32();
        if (!reader.checkSignature("WEBP")) {
            throw new IOException("not WEBP");
        }
        while (true) {
            int fourcc = reader.readInt32();
            int size = reader.readInt32();
            int padded = size + (size & 1);
            if (fourcc == VP8X) {
                reader.readInt32(); // flags byte and 3 reserved bytes
                width = reader.readInt24() + 1;
                height = reader.readInt24() + 1;
                read(reader, padded - 10);
            } else if (fourcc == ANIM) {
                reader.readInt32(); // background colour
                byte[] rest = read(reader, padded - 4);
                d.f = (rest[0] & 0xff) | (rest[1] & 0xff) << 8;
            } else if (fourcc == ANMF) {
                int x = reader.readInt24() * 2;
                int y = reader.readInt24() * 2;
                int w = reader.readInt24() + 1;
                int h = reader.readInt24() + 1;
                reader.readInt24(); // duration
                read(reader, 1); // blending and disposal flags
                frameRect.set(x, y, x + w, y + h);
                // Only the first ANMF frame is kept, and its duration above is discarded. The
                // library's drawable instead plays every frame in turn for its own duration.
                return oneFrameWebp(read(reader, padded - 16), w, h);
            } else if (fourcc == VP8 || fourcc == VP8L) {
                if (width == 0) {
                    // Simple format: the size is in the bitstream header.
                    byte[] head = read(reader, 10);
                    if (fourcc == VP8) {
                        width = ((head[6] & 0xff) | (head[7] & 0xff) << 8) & 0x3fff;
                        height = ((head[8] & 0xff) | (head[9] & 0xff) << 8) & 0x3fff;
                    } else {
                        int bits = (head[1] & 0xff) | (head[2] & 0xff) << 8
                                | (head[3] & 0xff) << 16 | (head[4] & 0xff) << 24;
                        width = (bits & 0x3fff) + 1;
                        height = (bits >> 14 & 0x3fff) + 1;
                    }
                }
                frameRect.set(0, 0, width, height);
                return null;
            } else {
                read(reader, padded);
            }
        }
    }

    /** Copies a frame's ALPH / VP8 / VP8L chunks into a WebP file of their own. */
    private static byte[] oneFrameWebp(byte[] chunks, int w, int h) {
        byte[] alpha = null;
        byte[] image = null;
        for (int pos = 0; pos + 8 <= chunks.length; ) {
            int fourcc = le(chunks, pos, 4);
            int size = le(chunks, pos + 4, 4);
            int end = Math.min(chunks.length, pos + 8 + size + (size & 1));
            if (fourcc == ALPH) {
                alpha = Arrays.copyOfRange(chunks, pos, end);
            } else if (fourcc == VP8 || fourcc == VP8L) {
                image = Arrays.copyOfRange(chunks, pos, end);
            }
            pos = end;
        }
        if (image == null) {
            return new byte[0];
        }
        // Alpha beside lossy data needs the extended format: a VP8X chunk with the alpha flag.
        boolean extended = alpha != null && le(image, 0, 4) == VP8;
        DataWriter writer = new DataWriter();
        writer.writeSignature("RIFF");
        writer.writeInt32(4 + image.length + (extended ? 18 + alpha.length : 0));
        writer.writeSignature("WEBP");
        if (extended) {
            writer.writeSignature("VP8X");
            writer.writeInt32(10);
            writer.writeInt32(0x10); // alpha flag and 3 reserved bytes
            writeInt24(writer, w - 1);
            writeInt24(writer, h - 1);
            put(writer, alpha);
        }
        put(writer, image);
        return Arrays.copyOf(writer.c.array(), writer.c.position());
    }

    private static byte[] read(DataReader reader, int length) throws IOException {
        byte[] bytes = new byte[length];
        reader.c.read(bytes, 0, length);
        return bytes;
    }

    private static void put(DataWriter writer, byte[] bytes) {
        for (byte b : bytes) {
            writer.b(b);
        }
    }

    private static void writeInt24(DataWriter writer, int value) {
        writer.b((byte) value);
        writer.b((byte) (value >> 8));
        writer.b((byte) (value >> 16));
    }

    private static int le(byte[] bytes, int offset, int count) {
        int value = 0;
        for (int i = 0; i < count; i++) {
            value |= (bytes[offset + i] & 0xff) << 8 * i;
        }
        return value;
    }

    private static int tag(String fourcc) {
        return fourcc.charAt(0) | fourcc.charAt(1) << 8 | fourcc.charAt(2) << 16 | fourcc.charAt(3) << 24;
    }
}
