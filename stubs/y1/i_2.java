// Stands in for kotlin.Result (obfuscated y1.i_2): the box of a value or a y1.h_2 failure.
package y1;

public final class i_2 {
    public final Object d;

    public i_2(Object value) {
        this.d = value;
    }

    // Result.exceptionOrNull of a boxed value: the failure's exception, else null.
    public static Throwable a(Object value) {
        return value instanceof h_2 ? ((h_2) value).d : null;
    }
}
