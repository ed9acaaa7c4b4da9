package com.applovin.exoplayer2;

import d5.y2_2;

import java.util.function.Consumer;

/** Stand-in for a player listener event: it tells each listener a playback state. */
public final class l0_2 implements Consumer<y2_2.c_2> {
    private final int state;

    public l0_2(int state) {
        this.state = state;
    }

    @Override
    public void accept(y2_2.c_2 listener) {
        listener.onPlaybackStateChanged(state);
    }
}
