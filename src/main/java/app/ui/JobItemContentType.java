package app.ui;

import kotlin.jvm.functions.Function1;
import java.util.List;

/** The job list's item content type (kind 13): none, every job card is of one type. */
public final class JobItemContentType implements Function1 {
    public final int kind;
    public final List items;

    public JobItemContentType(int kind, List items) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final Object invoke(Object index) {
        return null;
    }
}
