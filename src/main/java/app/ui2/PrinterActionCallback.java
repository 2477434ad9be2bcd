/*
 * Runs the click action for a printer prompt: kind 0 removes a configured printer, and kind 1 or
 * any other kind saves a new pairing. Both paths invoke the supplied callback first, then read the
 * event held in target, cast to ConfirmDeleteState or to PairLink.
 */
package app.ui2;

import kotlin.jvm.functions.Function0;
import com.gartalin.print.MainActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import app.agent.PrinterTarget;
import app.printer.AgentEvent;
import app.printer.AgentState;
import app.printer.ConfirmDeleteState;
import app.printer.PairLink;

import core.EmptyState;

import jvm.Intrinsics;


public final class PrinterActionCallback implements Function0 {
    public final int kind;
    public final Function0 callback;
    public final MainActivity activity;
    public final AgentEvent target;

    public PrinterActionCallback(Function0 callback, MainActivity mainActivity, AgentEvent agentEvent, int i) {
        this.kind = i;
        this.callback = callback;
        this.activity = mainActivity;
        this.target = agentEvent;
    }

    @Override
    public final Object invoke() {
        Function0 callback = this.callback;
        MainActivity mainActivity = this.activity;
        switch (this.kind) {
            case 0:
                callback.invoke();
                PrinterTarget printerTarget = ((ConfirmDeleteState) this.target).printer;
                AgentState agentState = AgentState.instance;
                String str = printerTarget.key;
                // While holding AgentState.instance's lock, the printer map is copied, the key is
                // removed from the copy and the copy is saved, so the map read here is not changed
                // in place. Removing a key that is absent still saves an unchanged copy.
                synchronized (agentState) {
                    Intrinsics.checkNotNullParameter(str, "key");
                    LinkedHashMap linkedHashMap = new LinkedHashMap((Map) AgentState.printers);
                    linkedHashMap.remove(str);
                    AgentState.savePrinters(linkedHashMap);
                }
                AgentState.logger().info("Printer removed on the tablet: " + printerTarget.key);
                // The counter is raised by one after the lock is released; for example, 2 becomes
                // 3.
                mainActivity.setRefreshCount(mainActivity.refreshCounter.getIntValue() + 1);
                return EmptyState.INSTANCE;
            default:
                callback.invoke();
                // Removes the stored outlet name before saving the new key and URL taken from the
                // PairLink.
                AgentState.prefs().edit().putString("outletName", null).apply();
                PairLink pairLink = (PairLink) this.target;
                mainActivity.savePairing(pairLink.key, pairLink.url);
                return EmptyState.INSTANCE;
        }
    }
}
