/*
 * Value object pairing a host name with an OS string. Equality and hashing use only those two
 * fields, while the agent version appears only as fixed text in toString().
 */
package app.agent;

import java.util.Objects;

/** The agent's machine identity and version, included in every heartbeat. */
public final class DeviceInfo {

  public final String hostname;
  public final String os;


  public DeviceInfo(String hostname, String os) {
      this.hostname = hostname;
      this.os = os;
  }

  @Override
  public boolean equals(Object o) {
      if (this == o) {
          return true;
      }
      if (!(o instanceof DeviceInfo)) {
          return false;
      }
      DeviceInfo other = (DeviceInfo) o;
      return Objects.equals(hostname, other.hostname) && Objects.equals(os, other.os);
  }

  @Override
  public int hashCode() {
      // The added constant is identical for every instance, so it does not change which objects
      // hash alike.
      return (os.hashCode() + hostname.hashCode() * 31) * 31 + 2123212122;
  }

  @Override
  public String toString() {
      return "DeviceInfo(hostname=" + hostname + ", os=" + os + ", agentVersion=android-1.2.1)";
  }

}
