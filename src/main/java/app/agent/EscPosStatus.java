/*
 * Checks whether an ESC/POS printer is ready before printing. readStatus sends two status queries
 * through a channel the caller supplies, keeps only replies shaped like status bytes and turns
 * their bits into a PrinterStatus. It leaves its low-paper reading in a thread-local flag.
 * checkPaper runs a query the caller supplies, logs a non-answering printer once, records
 * low-paper changes in PaperStatusRegistry and throws when the printer is not ready.
 */
package app.agent;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import app.logging.LogController;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public abstract class EscPosStatus {
    public static final byte[] paperStatusQuery;
    public static final byte[] errorStatusQuery;
    /**
     * Hands the low-paper reading from readStatus to checkPaper within one thread; null means no
     * reading was made.
     */
    public static final ThreadLocal<Boolean> lowPaperFlag;

    public static void checkPaper(PrinterTarget target, LogController logger, Function0 query) throws PrinterException {
        String key = target.key;
        // A key already in warnedPrinters is skipped from then on, so a printer that once failed
        // to answer is not queried by this method again.
        if (target.checkStatus) {
            ConcurrentHashMap.KeySetView<String, Boolean> warned = PaperStatusRegistry.warnedPrinters;
            if (!warned.contains(key)) {
                // Clears any value left by an earlier check on this thread, because readStatus
                // leaves the flag untouched when the first query gets no reply.
                lowPaperFlag.remove();
                PrinterStatus status = (PrinterStatus) query.invoke();
                if (status.equals(ReadyStatus.unanswered) && warned.add(key)) {
                    logger.info("Printer " + key + " does not answer ESC/POS status queries — printing without the paper check");
                }

                Boolean detected = lowPaperFlag.get();
                if (detected != null) {
                    // put returns the previous value, so the warning fires only on a change to
                    // low: null or false followed by true logs, while true followed by true does
                    // not.
                    Boolean prev = PaperStatusRegistry.paperLow.put(key, detected);
                    if (detected && !Intrinsics.areEqual(prev, Boolean.TRUE)) {
                        logger.warn("Printer " + key + ": paper is running low");
                    }
                }
                if (status instanceof NotReady) {
                    throw new PrinterException(target.describe() + ": not ready — " + ((NotReady) status).reason);
                }
            }
        }
    }

    // A status byte has bits 1 and 4 set and bits 0 and 7 clear.
    public static boolean isStatusResponse(Integer value) {
        // Example: 0x12 and 0x32 pass because masking with 0x93 leaves 0x12 (18); 0x13 fails
        // because bit 0 survives the mask.
        return value != null && (value.intValue() & 0x93) == 18;
    }

    /**
     * Sends the two status queries and maps the replies to a [PrinterStatus].
     * Replies that are not status bytes are ignored. Leaves the low-paper state
     * of the reply in [lowPaperFlag].
     */
    public static PrinterStatus readStatus(Function1 channel, Function0 query) {
        // Stays unanswered when the first query gets no reply or when neither reply passes
        // isStatusResponse. In the first case the error query is never sent and the flag is not
        // touched.
        PrinterStatus status = ReadyStatus.unanswered;
        channel.invoke(paperStatusQuery);
        Integer paper = (Integer) query.invoke();
        if (paper != null) {
            channel.invoke(errorStatusQuery);
            Integer second = (Integer) query.invoke();
            boolean paperValid = isStatusResponse(paper.intValue());
            Boolean lowPaper = null;
            if (!paperValid) {
                paper = null;
            }
            Integer validSecond;
            if (second != null && isStatusResponse(second.intValue())) {
                validSecond = second;
            } else {
                validSecond = null;
            }

            if (paper != null || validSecond != null) {
                List<String> reasons = new ArrayList<>();
                // Bits 5 and 6 of the second reply must both be set: 0x72 counts as out of paper,
                // 0x32 does not.
                if (validSecond != null && (validSecond.intValue() & 0x60) == 96) {
                    reasons.add("out of paper");
                }
                if (paper != null) {
                    // Skips the reason when the second reply already added it, so 'out of paper'
                    // appears once.
                    if ((paper.intValue() & 0x20) != 0 && !reasons.contains("out of paper")) {
                        reasons.add("out of paper");
                    }
                    if ((paper.intValue() & 4) != 0) {
                        reasons.add("cover open");
                    }
                    if ((paper.intValue() & 0x40) != 0) {
                        reasons.add("printer error (cutter jam or overheating?)");
                    }
                }
                if (reasons.isEmpty()) {
                    status = ReadyStatus.ready;
                } else {
                    // Example: a first reply of 0x36 with no out-of-paper second reply gives 'out
                    // of paper, cover open'.
                    status = new NotReady(CollectionsKt.joinToString(reasons, ", ", "", "", -1, "...", null));
                }
            }

            // Out of paper counts as low paper. Otherwise a valid second reply decides by bits 2
            // and 3, so 0x1E gives true and 0x12 gives false. With neither, the flag is set to
            // null.
            if (status instanceof NotReady && StringsKt.contains(((NotReady) status).reason, "out of paper", false)) {
                lowPaper = Boolean.TRUE;
            } else if (isStatusResponse(second)) {
                boolean nearEnd;
                if (isStatusResponse(second)) {
                    nearEnd = (second.intValue() & 0xc) != 0;
                } else {
                    nearEnd = false;
                }
                lowPaper = nearEnd;
            }
            lowPaperFlag.set(lowPaper);
        }

        return status;
    }

    static {
        paperStatusQuery = new byte[]{16, 4, 2};
        errorStatusQuery = new byte[]{16, 4, 4};
        lowPaperFlag = new ThreadLocal<>();
    }
}
