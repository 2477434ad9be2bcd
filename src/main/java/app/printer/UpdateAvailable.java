/*
 * Agent event naming a version string. Two events are equal when their version names match, and
 * the hash is just that name's hash.
 */
package app.printer;

import java.util.Objects;

/** A newer release exists. */
public final class UpdateAvailable extends AgentEvent {
  public final String versionName;

  public UpdateAvailable(String versionName) {
    this.versionName = versionName;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof UpdateAvailable)) {
      return false;
    }
    return Objects.equals(versionName, ((UpdateAvailable) o).versionName);
  }

  @Override
  public int hashCode() {
    // Hashing the name alone keeps equal events together, since equals() compares only
    // versionName.
    return versionName.hashCode();
  }

  @Override
  public String toString() {
    return "UpdateAvailable(versionName=" + versionName + ")";
  }
}
