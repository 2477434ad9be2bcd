/*
 * Calls PrintControlGuard.checkPayload with a content type, the payload bytes and one fixed
 * target, and checks that it either returns quietly or throws PayloadRejectedException with an
 * exact or partial message.
 */
package app.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Only raw payloads with bytes and without printer-control language reach a printer. */
@RunWith(RobolectricTestRunner.class)
public class PrintControlGuardTest {
    /**
     * Key bar and type NETWORK are what the PDF refusal message quotes back.
     */
    private final PrinterTarget target = new PrinterTarget("bar", "Bar", "10.0.0.5", 9100, "NETWORK", "", true, 0);

    @Test
    public void acceptsOnlyRawContent() throws Exception {
        // Plain text bytes sent as raw_base64 pass, and the only check is that nothing is thrown.
        PrintControlGuard.checkPayload("raw_base64", new byte[] {'h', 'i', '\n'}, target);
        String pdf = assertThrows(PayloadRejectedException.class,
                () -> PrintControlGuard.checkPayload("pdf_base64", new byte[] {1}, target)).getMessage();
        // The message must start with the key and the target type and also name RAW_IMAGE; on
        // failure, the message itself becomes the assertion text.
        assertTrue(pdf, pdf.startsWith("printer 'bar' cannot render PDF (NETWORK output") && pdf.contains("RAW_IMAGE"));
        assertEquals("unsupported contentType 'text'", assertThrows(PayloadRejectedException.class,
                () -> PrintControlGuard.checkPayload("text", new byte[] {1}, target)).getMessage());
    }

    @Test
    public void refusesEmptyPayloadsAndTheEscapeByte() {
        // A zero-length raw payload is refused with its own message.
        assertEquals("empty payload", assertThrows(PayloadRejectedException.class,
                () -> PrintControlGuard.checkPayload("raw_base64", new byte[0], target)).getMessage());
        // The UEL needle is the escape byte followed by an empty text, so any ESC refuses the payload.
        assertEquals("payload contains a UEL escape — refusing to send printer-control language",
                assertThrows(PayloadRejectedException.class,
                        () -> PrintControlGuard.checkPayload("raw_base64", new byte[] {'a', 0x1B, '@'}, target)).getMessage());
    }
}
