/*
 * Agent event carrying a key and a URL. It is compared and hashed by both fields, so two links
 * match only when key and URL are both equal.
 */
package app.printer;

import java.util.Objects;

public final class PairLink extends AgentEvent {
  public final String key;
  public final String url;

  public PairLink(String key, String url) {
    this.key = key;
    this.url = url;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof PairLink)) {
      return false;
    }
    PairLink other = (PairLink) o;
    return Objects.equals(key, other.key) && Objects.equals(url, other.url);
  }

  @Override
  public int hashCode() {
    // Hashes as url + 31 × key, combining the same two fields equals() compares.
    return url.hashCode() + key.hashCode() * 31;
  }

  @Override
  public String toString() {
    return "PairLink(key=" + key + ", url=" + url + ")";
  }
}
