/*
 * Puts an ImageDecoder on its low-RAM policy, letting it trade decoded quality for smaller memory
 * use.
 */
package app.image.decode;

import android.graphics.ImageDecoder;

public final class DecoderMemoryPolicy {

    public static void applyMemoryPolicy(ImageDecoder decoder) {
        decoder.setMemorySizePolicy(ImageDecoder.MEMORY_POLICY_LOW_RAM);
    }

}
