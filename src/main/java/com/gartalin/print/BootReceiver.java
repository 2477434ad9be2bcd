/*
 * Reacts to boot, locked-boot and own-package-replaced broadcasts by initialising AgentState and
 * then starting the agent when it is enabled and paired. After a package replacement, if the
 * stored "updatedFromVersion" marker is present, it logs the move to the new version, clears the
 * marker so the report is made once, and posts a tap-to-open notification. The watchdog is armed
 * before the agent is started, so it can check on the agent later.
 */
package com.gartalin.print;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.util.ServiceStarter;

import java.util.Map;

import app.printer.AgentState;
import app.printer.LanguageHelper;

/** Starts the agent after boot or an app update, if it is enabled and paired. */
public final class BootReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Any other action returns before AgentState is touched.
        if (!Intent.ACTION_BOOT_COMPLETED.equals(action)
                && !Intent.ACTION_LOCKED_BOOT_COMPLETED.equals(action)
                && !Intent.ACTION_MY_PACKAGE_REPLACED.equals(action)) return;

        // Initialisation comes first because prefs, logger and printers are all read through
        // AgentState below, and a receiver can run in a freshly started process.
        AgentState.instance.init(context);

        if (Intent.ACTION_MY_PACKAGE_REPLACED.equals(intent.getAction())) {
            // The marker is absent when no update was recorded, and after a failed install, where
            // Updates$InstallResultReceiver clears it.
            String replacedFrom = AgentState.prefs().getString("updatedFromVersion", null);
            if (replacedFrom != null) {
                AgentState.prefs().edit().putString("updatedFromVersion", null).apply();
                String to = "1.2.1";
                AgentState.logger().info("Updated from " + replacedFrom + " to " + to
                        + " — sign-in, printers and settings kept ("
                        + ((Map) AgentState.printers).size() + " printer(s), "
                        + (AgentState.hasApiKey() ? "paired" : "not paired") + ")");
                // Confirm the update with a notification
                Context localized = LanguageHelper.wrap(AgentState.appContext);
                // FLAG_IMMUTABLE is required for PendingIntents on recent Android versions.
                PendingIntent openApp = PendingIntent.getActivity(localized, 0,
                        new Intent(localized, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                Notification note = new Notification.Builder(localized, "agent")
                        .setSmallIcon(R.drawable.ic_notification)
                        .setContentTitle(localized.getString(R.string.notif_update_done, to))
                        .setContentText(localized.getString(R.string.notif_update_done_text))
                        .setContentIntent(openApp)
                        .setAutoCancel(true)
                        .build();
                // A failure to post the notice is swallowed so the agent can still be started
                // below.
                try {
                    localized.getSystemService(NotificationManager.class)
                            .notify(2, note);
                } catch (Throwable ignored) {
                }
            }
        }

        // The update notice is shown even when the agent stays off.
        if (!AgentState.isEnabled() || !AgentState.hasApiKey()) return;
        AgentState.logger().info("Starting after " + intent.getAction());
        // The 3-minute delay matches the 180 000 ms interval that Watchdog$Receiver reschedules
        // itself with.
        ServiceStarter.scheduleWatchdog(context, 3 * 60_000L);
        // The broadcast action is passed as the start reason, with "boot" used when it is null.
        ServiceStarter.startAgent(context, intent.getAction() != null ? intent.getAction() : "boot");
    }
}
