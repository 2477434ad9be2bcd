/*
 * Uses PrintHistory's static state: load reads a directory, record adds or updates an entry by job
 * id, saver writes in the background, and recentEntries and jobs return ordered lists. The test
 * fills the history past its limit and updates one entry. It then saves, reloads from the same
 * temporary directory and compares every field.
 */
package app.printer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The print history records jobs, keeps the newest 200, saves them and reads them back. */
@RunWith(RobolectricTestRunner.class)
public class PrintHistoryTest {
    @Test
    public void recordsTrimsSavesAndLoadsAgain() throws Exception {
        // A fresh temporary directory, so load starts from nothing.
        File dir = Files.createTempDirectory("history").toFile();
        PrintHistory.load(dir);
        assertTrue(PrintHistory.jobs().isEmpty());

        // The <= runs MAX_ENTRIES + 1 times, e.g. 201 records for a limit of 200, one more than
        // fits.
        for (int i = 0; i <= PrintHistory.MAX_ENTRIES; i++) {
            PrintHistory.INSTANCE.record("job-" + i, "Order " + i, "front", JobState.PRINTING, null);
        }
        PrintJobEntry first = PrintHistory.entries.get("job-1");
        // The pause makes the update's millisecond timestamp come out later than the first one.
        Thread.sleep(5);
        // A later state keeps the job's title, printer and creation time.
        PrintHistory.INSTANCE.record("job-1", null, null, JobState.FAILED, "paper out");
        PrintJobEntry failed = PrintHistory.entries.get("job-1");
        assertEquals(first.createdAt, failed.createdAt);
        assertTrue(failed.updatedAt > first.updatedAt);
        assertEquals("Order 1", failed.title);

        // The oldest job went when the 201st came.
        assertEquals(PrintHistory.MAX_ENTRIES, PrintHistory.entries.size());
        assertFalse(PrintHistory.entries.containsKey("job-0"));
        List<PrintJobEntry> before = new ArrayList<>(PrintHistory.recentEntries());

        // Waits for an empty task on the saver before reloading.
        PrintHistory.saver.submit(() -> { }).get();
        PrintHistory.load(dir);
        List<PrintJobEntry> after = PrintHistory.recentEntries();
        assertEquals(before.size(), after.size());
        for (int i = 0; i < before.size(); i++) {
            PrintJobEntry a = before.get(i), b = after.get(i);
            assertEquals(a.id, b.id);
            assertEquals(a.title, b.title);
            assertEquals(a.printerKey, b.printerKey);
            assertEquals(a.state, b.state);
            assertEquals(a.reason, b.reason);
            assertEquals(a.createdAt, b.createdAt);
            assertEquals(a.updatedAt, b.updatedAt);
        }
        // A null reason comes back as null, not as text.
        assertNull(PrintHistory.entries.get("job-2").reason);
        assertEquals(JobState.FAILED, PrintHistory.entries.get("job-1").state);
        // The job list shows the newest first.
        List<PrintJobEntry> jobs = PrintHistory.jobs();
        // Only the first and last entries are compared.
        assertTrue(jobs.get(0).createdAt >= jobs.get(jobs.size() - 1).createdAt);
    }
}
