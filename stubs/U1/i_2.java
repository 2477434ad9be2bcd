// Stands in for kotlin.text.StringsKt's string functions (obfuscated U1.i_2), handing on to it.
package U1;

import java.util.List;

import kotlin.text.StringsKt;

public final class i_2 {
    // isBlank
    public static boolean o0(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    // take
    public static String y0(String text, int n) {
        return StringsKt.take(text, n);
    }

    // trim
    public static CharSequence z0(CharSequence text) {
        return StringsKt.trim(text);
    }

    // split(delimiters) with the compiled default mask: bit 2 ignoreCase (false), 4 limit (0).
    public static List u0(CharSequence text, String[] delimiters, int mask) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    // split(chars)
    public static List v0(CharSequence text, char[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    // lastIndexOf('.'): the call form passes only the text.
    public static int p0(CharSequence text) {
        return StringsKt.lastIndexOf(text, '.', StringsKt.getLastIndex(text), false);
    }
}
