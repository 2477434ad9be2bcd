/*
 * Handles the result broadcast from Android's PackageInstaller for a self-update session and
 * chooses a branch from its status code. On success it only logs. When the user must confirm, it
 * opens the system confirmation screen directly if updateNotified allows and the launch succeeds;
 * otherwise it posts a notification that opens that screen on a tap, then resumes the agent. On
 * any other status it logs the message, clears installRequested and the "updatedFromVersion"
 * marker, records the failure in updateStatus and resumes the agent. Every branch ends by
 * notifying AgentState listeners so observers pick up the new UpdateManager state.
 */
package com.gartalin.print;

import app.logging.LogController;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInstaller;

import app.util.ServiceStarter;

import app.printer.UpdateManifest;
import app.printer.UpdateManager;
import app.printer.AgentState;

/** Result of the system installer we asked to replace the app. */
public final class Updates$InstallResultReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        AgentState.instance.init(context);
        LogController log = AgentState.logger();
        // A missing status extra defaults to STATUS_FAILURE and so takes the failure branch.
        int status = intent.getIntExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_FAILURE);
        switch (status) {
            case PackageInstaller.STATUS_SUCCESS:
                log.info("Update installed");
                break;
            case PackageInstaller.STATUS_PENDING_USER_ACTION: {
                UpdateManager.installRequested = false;
                log.warn("Update needs one confirmation from Android"
                        + " (first update of a hand-installed app)");
                UpdateManager.updateStatus = "waiting for a tap on the notification";
                // Open Android's confirmation screen directly when allowed; otherwise post a
                // notification that opens it on a tap
                Intent confirm = (Intent) intent.getParcelableExtra(Intent.EXTRA_INTENT);
                boolean launched = false;
                // The direct launch is tried only when updateNotified is set, and any exception
                // falls back to the notification path.
                if (confirm != null && UpdateManager.updateNotified) {
                    try {
                        // A copy is started with NEW_TASK because a receiver's context has no
                        // activity task of its own.
                        context.startActivity(new Intent(confirm).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        launched = true;
                    } catch (Throwable ignored) {
                    }
                }
                if (!launched && confirm != null) {
                    // The flag is added to the original intent here because that intent is wrapped
                    // in the PendingIntent.
                    confirm.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    PendingIntent open = PendingIntent.getActivity(context, 0, confirm,
                            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    // The version name comes from the first element of pendingInstall, and an
                    // empty string is used when there is none.
                    UpdateManifest manifest = UpdateManager.pendingInstall != null ? UpdateManager.pendingInstall.getFirst() : null;
                    Notification note = new Notification.Builder(context, "agent")
                            .setSmallIcon(R.drawable.ic_notification)
                            .setContentTitle(context.getString(R.string.notif_update_confirm))
                            .setContentText(context.getString(R.string.notif_update_confirm_text,
                                    manifest != null ? manifest.versionName : ""))
                            .setContentIntent(open)
                            .setAutoCancel(true)
                            .build();
                    // Id 2 is also used by BootReceiver's update-done notice, so either
                    // notification replaces the other.
                    context.getSystemService(NotificationManager.class)
                            .notify(2, note);
                }
                // The agent resumes on the current version while Android waits for the user to
                // confirm.
                ServiceStarter.sendAction(context, "com.gartalin.print.RESUME");
                break;
            }
            default: {
                // The message extra may be null, and then the log shows "null".
                String msg = intent.getStringExtra(PackageInstaller.EXTRA_STATUS_MESSAGE);
                log.error("Update install failed (status " + status + "): " + msg);
                UpdateManager.installRequested = false;
                // Clear the flag so that BootReceiver does not report an update that did not happen
                AgentState.prefs().edit().putString("updatedFromVersion", null).apply();
                UpdateManager.updateStatus = "install failed: " + msg;
                // Resume the agent on the current version
                ServiceStarter.sendAction(context, "com.gartalin.print.RESUME");
                break;
            }
        }
        // This runs after every branch, including success.
        AgentState.notifyListeners();
    }
}
