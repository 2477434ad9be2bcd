// Stands in for kotlin.ranges.RangesKt.coerceIn and kotlin.concurrent.ThreadsKt.thread
// (obfuscated O1.a_2), handing on to them, and the cached info icon kept in the same class.
package O1;

import kotlin.concurrent.ThreadsKt;
import kotlin.ranges.RangesKt;

public final class a_2 {
    // The info icon's ImageVector, built on first use by TopBarContent.
    public static i0.f_2 d;

    // coerceIn
    public static long q(long value, long minimum, long maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }

    // thread(name = name) { block() }: a started non-daemon thread.
    public static Thread M(String name, L1.a_2 block) {
        return ThreadsKt.thread(true, false, null, name, -1, () -> {
            block.b();
            return kotlin.Unit.INSTANCE;
        });
    }
}
