// Stands in for kotlin.ranges.IntRange (obfuscated R1.d_2), an R1.b_2.
package R1;

public final class d_2 extends b_2 {
    public d_2(int first, int endInclusive, int step) {
        super(first, endInclusive, step);
    }
}
