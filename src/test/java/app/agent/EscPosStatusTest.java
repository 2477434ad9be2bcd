package app.agent;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The two DLE EOT replies decide ready, not ready (and why) or unanswered, and the low-paper flag. */
@RunWith(RobolectricTestRunner.class)
public class EscPosStatusTest {
    private final List<String> sent = new ArrayList<>();

    // Sends through a Function1 and reads the given replies (null = no reply) through a Function0.
    private PrinterStatus read(Integer... replies) {
        sent.clear();
        ArrayDeque<Integer[]> queue = new ArrayDeque<>();
        for (Integer reply : replies) queue.add(new Integer[] {reply});
        Function1 channel = bytes -> sent.add(Arrays.toString((byte[]) bytes));
        Function0 query = () -> queue.isEmpty() ? null : queue.poll()[0];
        return EscPosStatus.readStatus(channel, query);
    }

    @Test
    public void statusBytesGiveReadyOrTheReasons() {
        assertSame(ReadyStatus.ready, read(0x12, 0x12));
        assertEquals(Arrays.asList("[16, 4, 2]", "[16, 4, 4]"), sent);
        assertEquals(Boolean.FALSE, EscPosStatus.lowPaperFlag.get());
        // Near-end bits of the second reply only mark the paper low.
        assertSame(ReadyStatus.ready, read(0x12, 0x1e));
        assertEquals(Boolean.TRUE, EscPosStatus.lowPaperFlag.get());
        assertEquals("out of paper", ((NotReady) read(0x12, 0x72)).reason);
        assertEquals(Boolean.TRUE, EscPosStatus.lowPaperFlag.get());
        assertEquals("out of paper, cover open, printer error (cutter jam or overheating?)",
                ((NotReady) read(0x12 | 0x20 | 0x04 | 0x40, 0x72)).reason);
        assertEquals("cover open", ((NotReady) read(0x16, null)).reason);
        assertNull(EscPosStatus.lowPaperFlag.get());
    }

    @Test
    public void noStatusByteLeavesItUnanswered() {
        EscPosStatus.lowPaperFlag.remove();
        assertSame(ReadyStatus.unanswered, read((Integer) null));
        // Without a first reply the second query is not sent and the flag stays unset.
        assertEquals(1, sent.size());
        assertNull(EscPosStatus.lowPaperFlag.get());
        assertSame(ReadyStatus.unanswered, read(0xff, 0x00));
        assertEquals(2, sent.size());
    }
}
