// Stands in for kotlin's String.valueOf under a readable name (kotlin.text.StringsKt).
package strings;

public final class StringUtil {
    public static String stringOf(Object value) {
        return String.valueOf(value);
    }
}
