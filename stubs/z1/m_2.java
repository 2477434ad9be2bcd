// Stands in for kotlin.collections.CollectionsKt.collectionSizeOrDefault(it, 10) (obfuscated
// z1.m_2.L).
package z1;

import java.util.Collection;

public final class m_2 {
    public static int L(Iterable items) {
        return items instanceof Collection ? ((Collection) items).size() : 10;
    }
}
