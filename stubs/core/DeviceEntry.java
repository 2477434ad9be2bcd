// Stands in for kotlin.Pair under a readable name: a y1.f_2 whose d and e are also read as first
// and second (typed, so Kotlin can sort by them).
package core;

public final class DeviceEntry<A, B> extends y1.f_2 {
    public final A first;
    public final B second;

    public DeviceEntry(A first, B second) {
        super(first, second);
        this.first = first;
        this.second = second;
    }
}
