package app.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.queue.JobQueue;

/** Lines stamped at or after `since` are kept and set their job's phase; other lines are skipped. */
@RunWith(RobolectricTestRunner.class)
public class RecentLineParserTest {
    @Test
    public void keepsRecentLinesAndTheirLastPhase() {
        JobQueue store = new JobQueue(new File("no-such-completed.jsonl"), null, 6);
        ArrayList kept = new ArrayList();
        RecentLineParser parser = new RecentLineParser(1000, store, kept);
        for (String line : new String[] {
                "{\"id\":\"a\",\"ts\":999,\"phase\":\"printed\"}",
                "  ",
                "not json",
                "{\"id\":\"b\",\"phase\":\"printed\"}",
                "{\"id\":\"a\",\"ts\":1000}",
                "{\"id\":\"c\",\"ts\":2000,\"phase\":\"printed\"}",
                "{\"id\":\"a\",\"ts\":3000,\"phase\":\"failed\"}"}) {
            parser.invoke(line);
        }
        assertEquals(Arrays.asList("{\"id\":\"a\",\"ts\":1000}", "{\"id\":\"c\",\"ts\":2000,\"phase\":\"printed\"}",
                "{\"id\":\"a\",\"ts\":3000,\"phase\":\"failed\"}"), kept);
        // The old line and the one without ts set nothing; a line without phase counts as attempted
        // until a later line for the same id overwrites it.
        assertEquals(Map.of("a", "failed", "c", "printed"), store.phases);
    }

    @Test
    public void aRecentLineWithoutIdThrows() {
        JobQueue store = new JobQueue(new File("no-such-completed.jsonl"), null, 6);
        RecentLineParser parser = new RecentLineParser(0, store, new ArrayList());
        assertThrows(JSONException.class, () -> parser.invoke("{\"ts\":5}"));
        parser.invoke("{\"id\":\"x\"}");
        assertEquals("attempted", store.phases.get("x"));
    }
}
