/*
 * An uncaught-exception handler that logs the thread name and the first 4000 characters of the
 * stack trace. When the agent is enabled and has an API key, it calls
 * ServiceStarter.scheduleWatchdog with a 3 second delay. It then hands the crash to the handler it
 * replaced.
 */
package app.printer;

import kotlin.text.StringsKt;
import java.io.PrintWriter;
import java.io.StringWriter;

import app.util.ServiceStarter;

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
            AgentState.logger().error("CRASH in " + name + ": " + StringsKt.take(trace, 4000));
            // Schedule a watchdog restart shortly after the crash.
            if (AgentState.isEnabled() && AgentState.hasApiKey()) {
                ServiceStarter.scheduleWatchdog(AgentState.appContext, 3_000L);
            }
        } catch (Throwable ignored) { }

        // With no previous handler, handling ends here.
        if (previousHandler != null) previousHandler.uncaughtException(t, e);
    }
}
