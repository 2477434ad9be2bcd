// Stands in for kotlin.collections.ArraysKt's byte-array functions (obfuscated z1.j_2), handing
// on to it.
package z1;

import kotlin.collections.ArraysKt;

public final class j_2 {
    // plus
    public static byte[] K(byte[] first, byte[] second) {
        return ArraysKt.plus(first, second);
    }

    // joinToString(separator, transform)
    public static String J(byte[] bytes, CharSequence separator, L1.c_2 transform) {
        return ArraysKt.joinToString(bytes, separator, "", "", -1, "...", b -> (CharSequence) transform.h(b));
    }
}
