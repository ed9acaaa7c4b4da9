/*
 * Makes an ImageDecoder decode into hardware bitmaps, which are held in graphics memory and are
 * immutable.
 */
package app.image.decode;

import android.graphics.ImageDecoder;

public final class DecoderHardwareAllocator {

    public static void applyHardwareAllocator(ImageDecoder decoder) {
        decoder.setAllocator(ImageDecoder.ALLOCATOR_HARDWARE);
    }

}
