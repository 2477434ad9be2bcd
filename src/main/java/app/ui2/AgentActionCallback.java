/*
 * Runs the click action for one of the agent control buttons, picked by the kind fixed at
 * construction. Every kind first invokes the supplied callback and then acts. Kind 0 opens the
 * system Bluetooth settings. Kind 1 disables the agent and stops the service. Kind 2 also clears
 * the stored pairing and goes back to the home screen. Any other kind queues an update install.
 * Every path except kind 0 raises the activity's refresh counter afterwards.
 */
package app.ui2;

import kotlin.jvm.functions.Function0;
import android.content.Intent;

import com.gartalin.print.MainActivity;
import com.gartalin.print.PrintAgentService;

import app.printer.AgentState;
import app.printer.Screen;
import app.printer.UpdateManager;
import app.printer.UpdateThread;

import app.util.ServiceStarter;


import core.EmptyState;


public final class AgentActionCallback implements Function0 {
    public final int kind;
    public final Function0 callback;
    public final MainActivity activity;

    public AgentActionCallback(Function0 callback, MainActivity mainActivity, int i) {
        this.kind = i;
        this.callback = callback;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke() {
        Function0 callback = this.callback;
        MainActivity mainActivity = this.activity;
        switch (this.kind) {
            case 0:
                callback.invoke();
                mainActivity.startActivity(new Intent("android.settings.BLUETOOTH_SETTINGS"));
                return EmptyState.INSTANCE;
            case 1:
                callback.invoke();
                // apply() on SharedPreferences updates the in-memory values at once and writes
                // them to disk in the background; the disabled flag is stored before the stop
                // request is sent.
                AgentState.prefs().edit().putBoolean("enabled", false).apply();
                int i = PrintAgentService.defaultFlags;
                ServiceStarter.startService(mainActivity, "com.gartalin.print.STOP");
                // Reads the current count and stores one more; for example, 4 becomes 5.
                mainActivity.setRefreshCount(mainActivity.refreshCounter.getIntValue() + 1);
                return EmptyState.INSTANCE;
            case 2:
                callback.invoke();
                AgentState.prefs().edit().putBoolean("enabled", false).apply();
                int i2 = PrintAgentService.defaultFlags;
                ServiceStarter.startService(mainActivity, "com.gartalin.print.STOP");
                mainActivity.setRefreshCount(mainActivity.refreshCounter.getIntValue() + 1);
                AgentState.logger().info("Tablet unpaired on the device");
                // apiKey is reset to an empty string, while outletName is removed, because storing
                // null through SharedPreferences removes the key.
                AgentState.prefs().edit().putString("apiKey", "").apply();
                AgentState.prefs().edit().putString("outletName", null).apply();
                AgentState.serverVersion = null;
                mainActivity.screenState.setValue(Screen.HOME);
                // The counter was already raised once above, so this branch raises it by two in
                // total; for example, 4 becomes 6.
                mainActivity.setRefreshCount(mainActivity.refreshCounter.getIntValue() + 1);
                return EmptyState.INSTANCE;
            default:
                EmptyState emptyState = EmptyState.INSTANCE;
                callback.invoke();
                AgentState.logger().info("Update requested on the screen");
                // Sets the request flags and the status text before waking the update thread or
                // asking the service to check for an update.
                UpdateManager.installRequested = true;
                UpdateManager.updateNotified = true;
                UpdateManager.updateStatus = "installing when the current prints are done";
                UpdateThread updateThread = UpdateManager.updateState;
                if (updateThread != null) {
                    // Offers the EmptyState singleton to the running thread's wakeQueue as a plain
                    // wake-up token.
                    updateThread.wakeQueue.offer(emptyState);
                } else {
                    updateThread = null;
                }
                // No running update thread: ask the service to check for an update instead
                if (updateThread == null) {
                    int i3 = PrintAgentService.defaultFlags;
                    ServiceStarter.startService(mainActivity, "com.gartalin.print.CHECK_UPDATE");
                }
                mainActivity.setRefreshCount(mainActivity.refreshCounter.getIntValue() + 1);
                return emptyState;
        }
    }
}
