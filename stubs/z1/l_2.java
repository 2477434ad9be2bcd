// Stands in for kotlin.collections.CollectionsKt's list builders and overflow throws
// (obfuscated z1.l_2), handing on to it.
package z1;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class l_2 {
    // listOf(vararg)
    public static List G(Object[] elements) {
        return CollectionsKt.listOf(elements);
    }

    // listOfNotNull(vararg)
    public static List H(Object[] elements) {
        return CollectionsKt.listOfNotNull(elements);
    }

    // mutableListOf(vararg)
    public static List I(Object[] elements) {
        return CollectionsKt.mutableListOf(elements);
    }

    // throwCountOverflow
    public static void J() {
        CollectionsKt.throwCountOverflow();
    }

    // throwIndexOverflow
    public static void K() {
        CollectionsKt.throwIndexOverflow();
    }
}
