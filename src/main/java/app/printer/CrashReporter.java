package app.printer;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;

import com.gartalin.print.Watchdog$Receiver;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * AgentState.init installs this as the default handler. It logs the crash, maybe schedules a
 * restart, then hands on to the previous handler.
 */
public final class CrashReporter implements Thread.UncaughtExceptionHandler {
    public final Thread.UncaughtExceptionHandler previousHandler;

    public CrashReporter(Thread.UncaughtExceptionHandler prev) {
        this.previousHandler = prev;
    }

    @Override
    public final void uncaughtException(Thread t, Throwable e) {
        try {
            String name = t.getName();
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            e.printStackTrace(pw);
            pw.flush();
            String trace = sw.toString();
            AgentState.logger().error("CRASH in " + name + ": " + U1.i_2.y0(trace, 4000));
            // Schedule a watchdog restart shortly after the crash.
            if (AgentState.isEnabled() && AgentState.hasApiKey()) {
                Context app = AgentState.appContext;
                AlarmManager am = app.getSystemService(AlarmManager.class);
                if (am != null) {
                    long when = SystemClock.elapsedRealtime() + 3_000L;
                    // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent. Repeated
                    // crashes therefore replace the pending alarm rather than add more.
                    PendingIntent pi = PendingIntent.getBroadcast(app, 0,
                        new Intent(app, Watchdog$Receiver.class),
                        PendingIntent.FLAG_IMMUTABLE |
                        PendingIntent.FLAG_UPDATE_CURRENT);
                    // From Android 12 exact alarms need permission. Without it the inexact alarm
                    // may fire later than 3 s.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || am.canScheduleExactAlarms())
                        am.setExactAndAllowWhileIdle(
                            AlarmManager.ELAPSED_REALTIME_WAKEUP, when, pi);
                    else
                        am.setAndAllowWhileIdle(
                            AlarmManager.ELAPSED_REALTIME_WAKEUP, when, pi);
                }
            }
        } catch (Throwable ignored) { }

        // Runs even when reporting failed, so the previous handler always sees the crash.
        if (previousHandler != null) previousHandler.uncaughtException(t, e);
    }
}
