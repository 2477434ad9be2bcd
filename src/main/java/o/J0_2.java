package o;

import java.util.List;

/** The job list's item content type (kind 13): none, every job card is of one type. */
public final class J0_2 implements L1.c_2 {
    public final int kind;
    public final List items;

    public J0_2(int kind, List items) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final Object h(Object index) {
        return null;
    }
}
