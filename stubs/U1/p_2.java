// Stands in for kotlin.text.StringsKt's startsWith and toIntOrNull (obfuscated U1.p_2), handing on
// to it.
package U1;

import kotlin.text.StringsKt;

public final class p_2 {
    // startsWith
    public static boolean g0(String text, String prefix) {
        return StringsKt.startsWith(text, prefix, false);
    }

    // toIntOrNull(radix)
    public static Integer h0(String text, int radix) {
        return StringsKt.toIntOrNull(text, radix);
    }
}
