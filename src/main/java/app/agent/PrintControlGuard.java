package app.agent;

import kotlin.Pair;
import kotlin.text.Charsets;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import java.util.List;

/**
 * Refuses payloads that are not raw bytes or that contain printer-control language.
 * {@code payload} is a {@code byte[]} (not {@code String}) because escape sequences are raw binary.
 */
public abstract class PrintControlGuard {

    public static final byte[] UEL_ESCAPE = ArraysKt.plus(
            new byte[] { 0x1B },
            "".getBytes(Charsets.UTF_8));

    public static final byte[] PJL_COMMAND = "".getBytes(Charsets.UTF_8);

    public static final byte[] POSTSCRIPT_HEADER = "".getBytes(Charsets.UTF_8);

    /**
     * @throws PayloadRejectedException if contentType is PDF or unknown, the payload is empty,
     *     or it contains any forbidden escape/command sequence.
     */
    public static void checkPayload(String contentType, byte[] payload,
            PrinterTarget target) throws PayloadRejectedException {
        if ("pdf_base64".equals(contentType)) {
            throw new PayloadRejectedException("printer '" + target.key + "' cannot render PDF (" + target.type + " output is raw ESC/POS) — set this printer's Print Mode to RAW_IMAGE in the dashboard so the backend rasterises it");
        }
        if (!"raw_base64".equals(contentType)) {
            throw new PayloadRejectedException("unsupported contentType '" + contentType + "'");
        }
        if (payload.length == 0) {
            throw new PayloadRejectedException("empty payload", 0);
        }
        for (Pair forbidden : (List<Pair>) CollectionsKt.listOf(new Pair[] {
                new Pair(UEL_ESCAPE, "UEL escape"),
                new Pair(PJL_COMMAND, "PJL command"),
                new Pair(POSTSCRIPT_HEADER, "PostScript header")})) {
            byte[] needle = (byte[]) forbidden.getFirst();
            String name = (String) forbidden.getSecond();
            // Position of the first occurrence of needle in payload, -1 if none (or needle is empty).
            int index = -1;
            if (needle.length != 0 && payload.length >= needle.length) {
                int lastStart = payload.length - needle.length;
                search:
                for (int start = 0; start <= lastStart; start++) {
                    for (int j = 0; j < needle.length; j++) {
                        if (payload[start + j] != needle[j]) {
                            continue search;
                        }
                    }
                    index = start;
                    break;
                }
            }
            if (index >= 0) {
                throw new PayloadRejectedException("payload contains a " + name + " — refusing to send printer-control language");
            }
        }
    }

}
