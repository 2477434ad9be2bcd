package com.gartalin.print;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import app.util.ServiceStarter;

import app.printer.AgentState;

/**
 * Monitors the agent from the outside and starts it again when it is not running or stuck.
 * Reschedules itself every three minutes.
 */
public final class Watchdog$Receiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        AgentState.instance.init(context);
        // Returning before the reschedule ends the alarm chain while the agent is disabled or
        // unpaired.
        if (!AgentState.isEnabled() || !AgentState.hasApiKey()) return;
        // Rearmed first, so the next check stays scheduled even when this run ends in killProcess.
        ServiceStarter.scheduleWatchdog(context, 180_000L);
        // elapsedRealtime keeps counting through sleep and ignores wall-clock changes. A
        // lastUpdateTime of 0 means no activity recorded yet, and that is never treated as stuck.
        long now = SystemClock.elapsedRealtime();
        if (!AgentState.connected) {
            // Not running — start it again
            AgentState.logger().warn("Watchdog: the agent was not running — starting it");
            // A fresh start resets the escalation, so a later stall begins again with a reload.
            ServiceStarter.restartCount = 0;
            ServiceStarter.startAgent(context, "watchdog");
        } else if (AgentState.paused) {
            // No activity is expected while paused
        } else if (AgentState.lastUpdateTime != 0
                && now - AgentState.lastUpdateTime > 240_000L) {
            // No activity for over four minutes: restart the service first, then the whole app
            ServiceStarter.restartCount++;
            // The first stale check sends RELOAD. A second consecutive stale check kills the
            // process.
            if (ServiceStarter.restartCount == 1) {
                AgentState.logger().error("Watchdog: the agent is stuck (no activity for "
                        + (now - AgentState.lastUpdateTime) / 1000 + "s) — restarting it");
                ServiceStarter.sendAction(context, "com.gartalin.print.RELOAD");
            } else {
                AgentState.logger().error(
                        "Watchdog: still stuck after a restart — restarting the whole app");
                // Schedule the alarm first so that the new process starts in five seconds
                ServiceStarter.scheduleWatchdog(context, 5_000L);
                // Nothing after this line runs, which is why the 5-second alarm is set before it.
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        } else {
            // Activity was seen, so the escalation counter starts over.
            ServiceStarter.restartCount = 0;
        }
    }
}
