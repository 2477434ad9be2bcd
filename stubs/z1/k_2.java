// Stands in for kotlin.collections.CollectionsKt (obfuscated z1.k_2), handing on to it.
package z1;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;

public final class k_2 {
    /**
     * joinToString with the compiled default mask: bit 1 separator (", "), 2 prefix, 4 postfix
     * (""), 32 transform (none); limit and truncated always take their defaults.
     */
    public static String V(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, L1.c_2 transform, int mask) {
        kotlin.jvm.functions.Function1<Object, CharSequence> each = (mask & 32) != 0 || transform == null ? null : item -> (CharSequence) transform.h(item);
        return CollectionsKt.joinToString(items, (mask & 1) != 0 ? ", " : separator, (mask & 2) != 0 ? "" : prefix,
                (mask & 4) != 0 ? "" : postfix, -1, "...", each);
    }

    // toList
    public static List d0(Iterable items) {
        return CollectionsKt.toList(items);
    }

    // takeLast
    public static List b0(int n, List items) {
        return CollectionsKt.takeLast(items, n);
    }

    // toMutableList
    public static List f0(Collection items) {
        return CollectionsKt.toMutableList(items);
    }

    // plus
    public static ArrayList Z(Collection items, Iterable more) {
        ArrayList result = new ArrayList(items);
        CollectionsKt.addAll(result, more);
        return result;
    }

    // last
    public static Object W(List items) {
        return CollectionsKt.last(items);
    }

    // toSet
    public static Set g0(Iterable items) {
        return CollectionsKt.toSet(items);
    }

    // sortedWith
    public static List a0(Iterable items, Comparator comparator) {
        return CollectionsKt.sortedWith(items, comparator);
    }

    // distinct
    public static List P(Iterable items) {
        return CollectionsKt.distinct(items);
    }
}
