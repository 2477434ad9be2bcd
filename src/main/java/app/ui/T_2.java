package app.ui;

import java.util.List;

/** The job list's item key (kind 4): the key function applied to the job at the index. */
public final class T_2 implements L1.c_2 {
    public final int kind;
    public final L1.c_2 key;
    public final List items;

    public T_2(int kind, L1.c_2 key, List items) {
        this.kind = kind;
        this.key = key;
        this.items = items;
    }

    @Override
    public final Object h(Object index) {
        return key.h(items.get(((Number) index).intValue()));
    }
}
