package androidx.fragment.app;

import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;

/** Stand-in for androidx.fragment's BackStackRecord: a transaction of adds, removes, caps. */
public final class BackStackRecord {
    private static final int ADD = 1;
    private static final int REMOVE = 3;
    private static final int CAP = 10;

    private record Op(int kind, Fragment fragment, int containerId, Lifecycle.State maxState) {
    }

    private final FragmentManager manager;
    private final ArrayList<Op> ops = new ArrayList<>();

    public BackStackRecord(FragmentManager manager) {
        this.manager = manager;
    }

    /** Adds fragment to the container with that id (op 1 = add). */
    public void f(int containerId, Fragment fragment, String tag, int op) {
        ops.add(new Op(op, fragment, containerId, null));
    }

    /** Removes fragment. */
    public void h(Fragment fragment) {
        ops.add(new Op(REMOVE, fragment, 0, null));
    }

    /** Caps fragment's lifecycle at state (STARTED: no C()). */
    public void i(Fragment fragment, Lifecycle.State state) {
        ops.add(new Op(CAP, fragment, 0, state));
    }

    /** Carries out the adds and removes, caps first so that adds respect them. */
    public void commitNow() {
        for (Op op : ops) {
            if (op.kind == CAP) {
                op.fragment.maxState = op.maxState;
            }
        }
        for (Op op : ops) {
            if (op.kind == ADD) {
                manager.add(op.fragment, op.containerId);
            } else if (op.kind == REMOVE) {
                manager.remove(op.fragment);
            } else if (op.kind == CAP && op.fragment.u == manager) {
                manager.move(manager.c.b.get(op.fragment.h));
            }
        }
        ops.clear();
    }
}
