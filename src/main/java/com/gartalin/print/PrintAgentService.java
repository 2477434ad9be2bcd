package com.gartalin.print;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import app.agent.AgentConfig;
import app.agent.PrintAgent;
import app.agent.PrinterTransport;
import app.printer.AgentState;
import app.printer.StateProvider;
import app.printer.UpdateManager;
import app.printer.UpdateThread;
import app.scheduling.Scheduler;
import app.util.CountdownLimiter;
import app.util.ServiceStarter;

/**
 * The foreground service that runs the agent on its own thread. Actions (com.gartalin.print.):
 * START runs it unless it runs, STOP ends it, RELOAD builds it again from the saved API URL and
 * key, RESUME ends a pause for an update, CHECK_UPDATE asks the updater for a check now.
 */
public final class PrintAgentService extends Service {
    /** onStartCommand's answer: Android starts the service again after it killed it. */
    public static final int defaultFlags = START_STICKY;

    /** Set while an update install pauses the agent; the runner waits until it is cleared. */
    public volatile boolean manualPause;
    /** The running agent; null between runs. */
    public volatile PrintAgent connection;
    /** The agent's thread; null once stopped. */
    public volatile Thread runner;
    public UpdateThread updater;
    /** The prints in progress, for the updater. */
    public final CountdownLimiter limiter = new CountdownLimiter(5);
    public PrinterTransport transport;

    public static void start(Context ctx, String action) {
        ctx.startForegroundService(new Intent(ctx, PrintAgentService.class).setAction(action));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        AgentState.instance.init(this);
        // Foreground first: Android wants it within seconds of startForegroundService.
        getSystemService(NotificationManager.class).createNotificationChannel(
                new NotificationChannel("agent", getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
        startForeground(1, new Notification.Builder(this, "agent")
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(getString(R.string.app_name))
                .setOngoing(true)
                .build());
        // A restart by Android after a kill has no intent: it starts the agent.
        String action = intent != null && intent.getAction() != null ? intent.getAction() : "com.gartalin.print.START";
        switch (action) {
            case "com.gartalin.print.STOP":
                stopAgent();
                stopSelf();
                return START_NOT_STICKY;
            case "com.gartalin.print.RELOAD":
                stopAgent();
                AgentState.cachedConfig = null;
                break;
            case "com.gartalin.print.RESUME":
                manualPause = false;
                AgentState.paused = false;
                break;
        }
        startAgent();
        if (action.equals("com.gartalin.print.CHECK_UPDATE")) {
            updater.checkRequested = true;
            updater.wakeQueue.offer(y1.m_2.a);
        }
        return defaultFlags;
    }

    /** Starts the agent's thread, and the updater, unless they run. */
    public synchronized void startAgent() {
        if (transport == null) transport = new PrinterTransport(this, AgentState.logger());
        limiter.supervisor = this;
        if (updater == null || !updater.isAlive()) {
            updater = new UpdateThread(this, limiter);
            updater.start();
        }
        if (runner != null && runner.isAlive()) return;
        // Armed as BootReceiver arms it, so an agent that Android kills is started again.
        ServiceStarter.scheduleWatchdog(this, 3 * 60_000L);
        Thread t = new Thread(this::runAgents, "agent");
        t.setDaemon(true);
        runner = t;
        t.start();
    }

    /** Ends the agent and waits (up to 10 s) for its thread. */
    public void stopAgent() {
        Thread t;
        synchronized (this) {
            t = runner;
            runner = null;
        }
        PrintAgent agent = connection;
        if (agent != null) agent.stopGate.stop();
        if (t == null) return;
        try {
            t.join(10_000L);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Runs agents for as long as this thread is the runner: a new one after any exit (code 3 is a
     * dead ack or heartbeat thread), none while an update pauses the agent.
     */
    public void runAgents() {
        Thread me = Thread.currentThread();
        AgentState.connected = true;
        AgentState.notifyListeners();
        try {
            while (runner == me) {
                if (manualPause) {
                    try {
                        Thread.sleep(1000L);
                    } catch (InterruptedException e) {
                        break;
                    }
                    continue;
                }
                AgentConfig config = AgentState.cachedConfig;
                if (config == null) {
                    config = new AgentConfig(AgentState.apiUrl(), AgentState.apiKey());
                    AgentState.cachedConfig = config;
                }
                PrintAgent agent = new PrintAgent(config, AgentState.deviceInfo(), new StateProvider(0),
                        AgentState.apiKeys, new StateProvider(0), AgentState.completedQueue, AgentState.ackQueue,
                        transport, AgentState.logger(), UpdateManager.INSTANCE, new Scheduler());
                connection = agent;
                // A stop that came while this agent was built did not see it.
                if (runner != me) break;
                agent.runAgent();
            }
        } finally {
            connection = null;
            AgentState.connected = false;
            AgentState.notifyListeners();
        }
    }

    @Override
    public void onDestroy() {
        stopAgent();
        if (updater != null) updater.interrupt();
        super.onDestroy();
    }
}
