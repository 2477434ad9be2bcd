package app.scheduling;

import kotlin.jvm.functions.Function1;
import java.util.LinkedHashMap;
import java.util.Map;

import app.agent.PrinterTarget;
import app.printer.AgentState;

/**
 * Applies a change to one saved printer atomically, under AgentState.instance as the printer
 * editor saves: transform gets the current target and gives the new one, or null for no change.
 */
public final class Scheduler {
    /** True when the printer existed and the change was saved. */
    public Boolean execute(String key, Function1 transform) {
        synchronized (AgentState.instance) {
            PrinterTarget current = (PrinterTarget) ((Map) AgentState.printers).get(key);
            if (current == null) return false;
            PrinterTarget next = (PrinterTarget) transform.invoke(current);
            if (next == null) return false;
            LinkedHashMap saved = new LinkedHashMap<>((Map) AgentState.printers);
            saved.put(key, next);
            AgentState.savePrinters(saved);
            return true;
        }
    }
}
