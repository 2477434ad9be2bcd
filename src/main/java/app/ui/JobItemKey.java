package app.ui;

import kotlin.jvm.functions.Function1;
import java.util.List;

/** The job list's item key (kind 4): the key function applied to the job at the index. */
public final class JobItemKey implements Function1 {
    public final int kind;
    public final Function1 key;
    public final List items;

    public JobItemKey(int kind, Function1 key, List items) {
        this.kind = kind;
        this.key = key;
        this.items = items;
    }

    @Override
    public final Object invoke(Object index) {
        return key.invoke(items.get(((Number) index).intValue()));
    }
}
