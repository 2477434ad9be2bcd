/*
 * Emits one text for a dialog through c1_2.b, chosen by kind. Kind 0 formats a resource with the
 * printer name of a ConfirmDeleteState, and kind 1 formats one with the versionName of an
 * UpdateAvailable. Kinds 2 and 3 show the title and the text of a MessageState. Any other kind
 * describes a PairLink. source is cast to the type its kind expects, so a mismatched pair throws
 * ClassCastException when the text is built.
 */
package app.ui2;

import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function2;
import G.c1_2;

import app.printer.AgentEvent;
import app.printer.ConfirmDeleteState;
import app.printer.MessageState;
import app.printer.PairLink;
import app.printer.UpdateAvailable;

public final class ScreenTextContent implements Function2 {
    public final int kind;
    public final AgentEvent source;

    /**
     * The arguments come as source then kind, the reverse of the field order.
     */
    public ScreenTextContent(AgentEvent agentEvent, int i) {
        this.kind = i;
        this.source = agentEvent;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        J.p_2 composer = (J.p_2) obj;
        switch (this.kind) {
            case 0:
                // In every branch, when the low two flag bits equal 2 and composer.x() is true,
                // only composer.N() runs and no text is emitted.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.x()) {
                    composer.N();
                    break;
                } else {
                    c1_2.b(m0.c_2.Z(2131296316, new Object[]{((ConfirmDeleteState) this.source).printer.name}, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                    break;
                }
            case 1:
                if ((((Number) obj2).intValue() & 3) == 2 && composer.x()) {
                    composer.N();
                    break;
                } else {
                    c1_2.b(m0.c_2.Z(2131296568, new Object[]{((UpdateAvailable) this.source).versionName}, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                    break;
                }
            case 2:
                if ((((Number) obj2).intValue() & 3) == 2 && composer.x()) {
                    composer.N();
                    break;
                } else {
                    c1_2.b(((MessageState) this.source).title, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                    break;
                }
            case 3:
                if ((((Number) obj2).intValue() & 3) == 2 && composer.x()) {
                    composer.N();
                    break;
                } else {
                    c1_2.b(((MessageState) this.source).text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                    break;
                }
            default:
                if ((((Number) obj2).intValue() & 3) == 2 && composer.x()) {
                    composer.N();
                    break;
                } else {
                    PairLink pairLink = (PairLink) this.source;
                    String str = pairLink.key;
                    String str2 = pairLink.url;
                    Object[] objArr = new Object[1];
                    // The key goes through StringsKt.take with 12 and always ends with an ellipsis,
                    // whatever its length.
                    objArr[0] = StringsKt.take(str, 12).concat("…");
                    // The shortened key fills the first placeholder. A 20-character key becomes
                    // its first 12 characters plus the ellipsis, while a 5-character key keeps all
                    // 5 plus the ellipsis.
                    String message = m0.c_2.Z(2131296443, objArr, composer);
                    composer.S(-681122656);
                    // A URL equal to the fixed default endpoint adds nothing. Any other URL
                    // appends a blank line and a second resource formatted with that URL. The
                    // comparison is exact, so even a trailing slash counts as different.
                    String str3 = !str2.equals("https://api.print-relay.example/api") ? "\n\n" + m0.c_2.Z(2131296446, new Object[]{str2}, composer) : "";
                    composer.p(false);
                    c1_2.b(message + str3, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                    break;
                }
        }
        return y1.m_2.a;
    }
}
