// Stands in for kotlin.Lazy (obfuscated y1.j_2): getValue() runs the initializer once, through
// kotlin's synchronized lazy.
package y1;

public final class j_2 {
    public final kotlin.Lazy<Object> lazy;

    public j_2(L1.a_2 initializer) {
        this.lazy = kotlin.LazyKt.lazy(initializer::b);
    }

    public Object getValue() {
        return lazy.getValue();
    }
}
