// Stands in for Compose's LazyColumn (obfuscated b0.c_2.b).
package b0;

import kotlin.jvm.functions.Function1;

public final class c_2 {
    /**
     * LazyColumn: collects the items content adds and composes every one (the tree shows the
     * whole list). Keyed items sit in groups of their keys, so their slots follow them.
     */
    public static void b(int changed, int defaults, J.p_2 composer, Function1 content, Object state, Object modifier,
            Object reverseLayout, Object verticalAlignment, Object verticalArrangement, Object contentPadding,
            Object flingBehavior, boolean userScrollEnabled) {
        composer.T(-1052374137);
        t.f_2 scope = new t.f_2();
        content.invoke(scope);
        t.c_2 itemScope = new t.c_2();
        composer.inside(composer.newNode("list"), 0, () -> {
            for (F1.f_2 interval : scope.a.intervals) {
                for (int index = 0; index < interval.count; index++) {
                    Object key = interval.d == null ? null : interval.d.invoke(index);
                    composer.S(key == null ? -1 : key.hashCode());
                    if (interval.d == null) {
                        composer.slot(interval.f, itemScope);
                    } else {
                        ((R.d_2) interval.f).item(itemScope, index, composer, 0);
                    }
                    composer.p(false);
                }
            }
        });
        composer.r();
    }
}
