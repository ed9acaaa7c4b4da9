/*
 * Writes four-character signatures and little-endian 32-bit ints, the byte order that
 * DataReader.readInt32 and checkSignature decode. Only the low eight bits of each character are
 * kept.
 */
package app.binary;

import android.text.TextUtils;

import java.nio.Buffer;

public final class DataWriter extends h4.a_2 {

    public void writeSignature(String signature) {
        // An invalid signature moves the position four bytes without writing, so later fields stay
        // at their expected offsets.
        if (TextUtils.isEmpty(signature) || signature.length() != 4) {
            ((Buffer) c).position(c.position() + 4);
            return;
        }

        b((byte) (signature.charAt(0) & 0xff));
        b((byte) (signature.charAt(1) & 0xff));
        b((byte) (signature.charAt(2) & 0xff));
        b((byte) (signature.charAt(3) & 0xff));
    }

    public void writeInt32( int value) {
        b((byte) (value & 0xff));
        b((byte) (value >> 8 & 0xff));
        b((byte) (value >> 16 & 0xff));
        b((byte) (value >> 24 & 0xff));
    }
}
