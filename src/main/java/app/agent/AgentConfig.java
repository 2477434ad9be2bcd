/*
 * Holds the backend base URL and API key together with the fixed endpoint paths the agent calls.
 * The ack path keeps a literal {job_id} placeholder. Equality uses the five string fields. The
 * hash and the text form also take in a fixed set of timing values that are the same for every
 * instance.
 */
package app.agent;

public final class AgentConfig {
  public final String apiBaseUrl;
  public final String apiKey;
  public final String heartbeatPath;
  public final String jobsPath;
  public final String ackPathTemplate;

  /**
   * Only the URL and key vary; the three paths are set to the same constants for every instance.
   */
  public AgentConfig(String u, String k) {
    this.apiBaseUrl=u;
    this.apiKey=k;
    heartbeatPath = "/external/v1/print-agent/heartbeat";
    jobsPath = "/external/v1/print-agent/jobs";
    ackPathTemplate = "/external/v1/print-agent/jobs/{job_id}/ack";
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o instanceof AgentConfig) {
      AgentConfig other = (AgentConfig) o;
      // The fields are compared directly with equals(), so all five are expected to be non-null.
      return apiBaseUrl.equals(other.apiBaseUrl) && apiKey.equals(other.apiKey)
          && heartbeatPath.equals(other.heartbeatPath) && jobsPath.equals(other.jobsPath)
          && ackPathTemplate.equals(other.ackPathTemplate);
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = apiBaseUrl.hashCode();
    h = h * 31 + apiKey.hashCode();
    h = h * 31 + heartbeatPath.hashCode();
    h = h * 31 + jobsPath.hashCode();
    h = h * 31 + ackPathTemplate.hashCode();
    // The fixed timing settings listed in toString(), in the same order.
    h = h * 31 + Long.hashCode(2000L);
    h = h * 31 + Long.hashCode(30000L);
    h = h * 31 + Integer.hashCode(5);
    h = h * 31 + Integer.hashCode(20000);
    h = h * 31 + Long.hashCode(2000L);
    h = h * 31 + Long.hashCode(60000L);
    h = h * 31 + Integer.hashCode(5);
    h = h * 31 + Integer.hashCode(5000);
    h = h * 31 + Long.hashCode(30000L);
    h = h * 31 + Long.hashCode(7200000L);
    h = h * 31 + Long.hashCode(5000L);
    h = h * 31 + Long.hashCode(60000L);
    h = h * 31 + Long.hashCode(20000L);
    // These constants feed the same sequence into every hash, so objects that are equal under
    // equals() still hash alike, even though equals() never looks at them.
    return h * 31 + Integer.hashCode(7);
  }

  @Override
  public String toString() {
    // The timing values appear here only as literal text; the class has no fields for them.
    return "AgentConfig(apiBaseUrl=" + apiBaseUrl + ", apiKey=" + apiKey + ", heartbeatPath=" + heartbeatPath
        + ", jobsPath=" + jobsPath + ", ackPathTemplate=" + ackPathTemplate
        + ", pollIntervalMs=2000, heartbeatIntervalMs=30000, maxJobsPerPoll=5, sendTimeoutMs=20000, retryBaseMs=2000, retryMaxMs=60000, loudAfterAttempts=5, printerConnectTimeoutMs=5000, printerWriteTimeoutMs=30000, printerOfflineHoldMs=7200000, printerRetryDelayMs=5000, printerLeaseRenewMs=60000, printerHealthIntervalMs=20000, completedRetentionDays=7)";
  }

}
