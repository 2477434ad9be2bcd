// Stands in for kotlin.jvm.internal.Intrinsics under a readable name: the calls of M1.k_2.
package jvm;

public final class Intrinsics {
    public static boolean areEqual(Object first, Object second) {
        return M1.k_2.a(first, second);
    }

    public static void checkNotNullParameter(Object value, String paramName) {
        M1.k_2.e(value, paramName);
    }
}
