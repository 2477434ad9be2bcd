/*
 * Agent event wrapping a raw device list. Equality and hashing delegate to the list, so events
 * holding the same elements in the same order are equal.
 */
package app.printer;

import java.util.ArrayList;

/** USB printers found on the bus. */
public final class UsbList extends AgentEvent {
  /**
   * The list is stored as passed, so later changes to it change this event's equality and hash.
   */
  public final ArrayList devices;

  public UsbList(ArrayList devices) {
    this.devices = devices;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    return o instanceof UsbList && devices.equals(((UsbList) o).devices);
  }

  @Override
  public int hashCode() {
    return devices.hashCode();
  }

  @Override
  public String toString() {
    return "UsbList(devices=" + devices + ")";
  }
}
