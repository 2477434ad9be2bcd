/*
 * Supplies the content of a saved-account button, which is only the stored email passed to
 * G.c1_2.b.
 */
package app.ui2;

import kotlin.jvm.functions.Function3;
import app.printer.Credentials;

/** A saved account's button label (kind 0): its email. */
public final class Above implements Function3 {
    public final int kind;
    public final Credentials credentials;

    public Above(int kind, Credentials credentials) {
        this.kind = kind;
        this.credentials = credentials;
    }

    @Override
    public final Object invoke(Object scope, Object composerObj, Object changed) {
        J.p_2 composer = (J.p_2) composerObj;
        // Masking changed with 0x11 and comparing the result to 16 decides, together with
        // composer.x(), whether composer.N() runs instead of the email being emitted.
        if ((((Number) changed).intValue() & 0x11) == 16 && composer.x()) {
            composer.N();
        } else {
            G.c1_2.b(credentials.email, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
                    131070);
        }
        return y1.m_2.a;
    }
}
