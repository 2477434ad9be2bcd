package app.agent;

import kotlin.jvm.functions.Function1;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import app.queue.JobQueue;
import values.EmptyState;

// Parses one JSON line; entries stamped at or after `since` record their phase and are collected.
public final class RecentLineParser implements Function1<String, EmptyState> {
  public final long since;
  public final JobQueue store;
  public final ArrayList lines;

  public RecentLineParser(long s, JobQueue q,
      ArrayList l) {
    this.since=s;
    this.store=q;
    this.lines=l;
    
  }

  @Override
  public EmptyState invoke(String r) {
    JSONObject o;
    // Blank lines are skipped, and a line that is not valid JSON is ignored instead of ending the
    // scan.
    String raw = r.strip();
    if (!raw.isEmpty()) {
      try {
        o = new JSONObject(raw);
      } catch (JSONException e) {
        return EmptyState.INSTANCE;
      }
      // A missing ts counts as 0, so such entries pass only when since is 0 or less.
      if (o.optLong("ts", 0) >= since) {
        try {
          // Phase defaults to "attempted", and a later line with the same id overwrites it. A
          // missing id throws out of invoke().
          store.phases.put(o.getString("id"), o.optString("phase", "attempted"));
        } catch (JSONException e) {
          throw sneakyThrow(e);
        }
        lines.add(o.toString());
      }
    }
    return EmptyState.INSTANCE;
  }

  // Rethrows a checked exception unchanged, as invoke() declares none.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
