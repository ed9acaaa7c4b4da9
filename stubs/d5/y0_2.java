package d5;

import java.util.function.BooleanSupplier;

/** Stand-in for the condition the player's release waits on: the internal player is released. */
public final class y0_2 implements BooleanSupplier {
    private final b1_2 internal;

    public y0_2(b1_2 internal) {
        this.internal = internal;
    }

    @Override
    public boolean getAsBoolean() {
        return internal.B;
    }
}
