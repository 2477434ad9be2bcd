/*
 * Carries the list of Bluetooth devices for the chooser as a value. Two instances are equal when
 * their device lists are equal, and the hash is the list's own, so devices must not be null.
 */
package app.printer;

import java.util.List;

// Lists the Bluetooth devices to choose from.
public final class BluetoothListState extends AgentEvent {
    public final List devices;

    public BluetoothListState(List devices) {
        this.devices = devices;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BluetoothListState)) return false;
        BluetoothListState that = (BluetoothListState) other;
        if (!M1.k_2.a(this.devices, that.devices)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return this.devices.hashCode();
    }

    @Override
    public String toString() {
        return "BluetoothList(devices=" + this.devices + ")";
    }
}
