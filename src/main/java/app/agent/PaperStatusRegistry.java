/*
 * Process-wide concurrent state keyed by printer key: which printers were logged as not answering
 * status queries, and each printer's last low-paper reading.
 */
package app.agent;

import java.util.concurrent.ConcurrentHashMap;

public abstract class PaperStatusRegistry {
    public static final ConcurrentHashMap.KeySetView<String, Boolean> warnedPrinters = ConcurrentHashMap.newKeySet();
    public static final ConcurrentHashMap<String, Boolean> paperLow = new ConcurrentHashMap<>();

    public static Boolean getPaperLow(String key) {
        return paperLow.get(key);
    }
}
