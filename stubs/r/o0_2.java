// Stands in for the window-insets padding factory given to composed (obfuscated r.o0_2):
// d(modifier, composer, changed). The host has no system bars, so the insets are zero and the
// modifier comes back as it is.
package r;

import kotlin.jvm.functions.Function3;

public final class o0_2 implements Function3 {
    public final int kind;

    public o0_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object modifier, Object composer, Object changed) {
        return modifier;
    }
}
