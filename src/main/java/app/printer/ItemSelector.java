package app.printer;

import kotlin.jvm.functions.Function1;
import app.agent.PrinterTarget;

/**
 * Function1 lambdas; kind picks the body. 5 and 6: a scanned printer's host, then port (the scan's
 * sort order). 7: a scanned printer's draft name, "host:port", for the log. 8: a byte as two
 * upper-case hex digits (MAC addresses). 10: a print job's id, its list key. 11 and 12: a printer's
 * name in the screen's notices. 14: a bound printer id as shown in "Linked to".
 */
public final class ItemSelector implements Function1 {
    public final int kind;

    public ItemSelector(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object it) {
        switch (kind) {
            case 5:
                return ((PrinterTarget) it).host;
            case 6:
                return ((PrinterTarget) it).port;
            case 8:
                return String.format("%02X", (Byte) it);
            case 10:
                return ((PrintJobEntry) it).id;
            case 14:
                return String.valueOf(it);
            default:
                // 7, 11 and 12.
                return ((PrinterTarget) it).name;
        }
    }
}
