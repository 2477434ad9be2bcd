// Stands in for kotlin.Pair under a readable name: a y1.f_2 whose d and e are also read as first
// and second.
package core;

public final class DeviceEntry extends y1.f_2 {
    public final Object first;
    public final Object second;

    public DeviceEntry(Object first, Object second) {
        super(first, second);
        this.first = first;
        this.second = second;
    }
}
