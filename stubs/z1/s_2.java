// Stands in for kotlin.collections.EmptyList (obfuscated z1.s_2; the instance is z1.s_2.d).
package z1;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class s_2 {
    public static final List d = CollectionsKt.emptyList();
}
