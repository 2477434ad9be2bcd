// Stands in for androidx.compose.foundation.lazy.layout.MutableIntervalList (obfuscated t.g_2):
// the item intervals a LazyListScope collects.
package t;

import java.util.ArrayList;
import java.util.List;

public final class g_2 {
    public final List<F1.f_2> intervals = new ArrayList<>();

    /** addInterval(count, interval). */
    public void a(int count, F1.f_2 interval) {
        interval.count = count;
        intervals.add(interval);
    }
}
