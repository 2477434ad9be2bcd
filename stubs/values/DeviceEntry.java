// Stands in for kotlin.Pair under a readable name: a y1.f_2, equal to any pair of the same values.
package values;

public final class DeviceEntry extends y1.f_2 {
    public DeviceEntry(Object first, Object second) {
        super(first, second);
    }
}
