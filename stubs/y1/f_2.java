// Stands in for kotlin.Pair (obfuscated y1.f_2): first is d, second is e. Equal by value, so
// pairs work as set members and map keys.
package y1;

import java.util.Objects;

public class f_2 {
    public final Object d;
    public final Object e;

    public f_2(Object first, Object second) {
        this.d = first;
        this.e = second;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof f_2 && Objects.equals(d, ((f_2) other).d) && Objects.equals(e, ((f_2) other).e);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(d) * 31 + Objects.hashCode(e);
    }

    @Override
    public String toString() {
        return "(" + d + ", " + e + ")";
    }
}
