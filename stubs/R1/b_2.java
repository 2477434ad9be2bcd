// Stands in for kotlin.ranges.IntProgression (obfuscated R1.b_2): first d, last e, step f.
package R1;

import kotlin.ranges.IntProgression;

public class b_2 {
    public final int d;
    public final int e;
    public final int f;

    public b_2(int first, int endInclusive, int step) {
        this.d = first;
        this.e = IntProgression.Companion.fromClosedRange(first, endInclusive, step).getLast();
        this.f = step;
    }
}
