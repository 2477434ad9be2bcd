// Stands in for kotlin.collections.CollectionsKt.addAll(collection, iterable) (obfuscated
// z1.q_2.N), handing on to it.
package z1;

import java.util.Collection;

import kotlin.collections.CollectionsKt;

public final class q_2 {
    public static boolean N(Collection target, Iterable elements) {
        return CollectionsKt.addAll(target, elements);
    }
}
