package app.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;

import com.gartalin.print.PrintAgentService;
import com.gartalin.print.Watchdog$Receiver;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import app.printer.AgentState;

/** Starts and signals the agent service, arms the watchdog alarm, and makes the test receipt. */
public final class ServiceStarter {
    /** Stale watchdog checks in a row: the first sends RELOAD, the second restarts the app. */
    public static int restartCount;

    /** Arms the watchdog alarm ms from now. */
    public static void scheduleWatchdog(Context ctx, long ms) {
        AlarmManager am = ctx.getSystemService(AlarmManager.class);
        if (am == null) return;
        long when = SystemClock.elapsedRealtime() + ms;
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent. Repeated
        // crashes therefore replace the pending alarm rather than add more.
        PendingIntent pi = PendingIntent.getBroadcast(ctx, 0, new Intent(ctx, Watchdog$Receiver.class),
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        // From Android 12 exact alarms need permission. Without it the inexact alarm
        // may fire later than asked.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || am.canScheduleExactAlarms()) {
            am.setExactAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME_WAKEUP, when, pi);
        } else {
            am.setAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME_WAKEUP, when, pi);
        }
    }

    public static void startAgent(Context ctx, String reason) {
        AgentState.logger().info("Starting the agent (" + reason + ")");
        startService(ctx, "com.gartalin.print.START");
    }

    public static void sendAction(Context ctx, String action) {
        startService(ctx, action);
    }

    public static void startService(Context ctx, String action) {
        PrintAgentService.start(ctx, action);
    }

    /** ESC/POS: initialise, the name and time, feed and a partial cut. */
    public static byte[] testReceipt(String name, String stamp) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[] {0x1B, 0x40});
        out.writeBytes(("printHS test print\n" + name + "\n" + stamp + "\n\n\n\n").getBytes(StandardCharsets.ISO_8859_1));
        out.writeBytes(new byte[] {0x1D, 0x56, 0x01});
        return out.toByteArray();
    }
}
