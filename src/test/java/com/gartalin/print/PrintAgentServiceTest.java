/*
 * Tests the agent service's lifecycle under Robolectric against a Backend started for each test
 * object. The tests cover boot and MainActivity start requests, a service that polls until told to
 * stop, the watchdog that starts or reloads the agent, a crash that reschedules the watchdog, and
 * a pair link followed by a killed service. setUp resets AgentState's static fields and writes
 * preferences paired with key pk_test against the backend, because those statics persist from one
 * test to the next. Start requests are read from the shadow application's queue and alarms from
 * the shadow AlarmManager.
 */
package com.gartalin.print;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import app.printer.AgentState;
import app.util.ServiceStarter;
import backend.Backend;

/** Start, stop, boot, watchdog and crash restart of the agent service. */
@RunWith(RobolectricTestRunner.class)
public class PrintAgentServiceTest {
    /**
     * A field initializer, so the new instance JUnit makes for each test brings its own backend,
     * which tearDown stops.
     */
    private final Backend backend = Backend.start();
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        AgentState.appContext = null;
        AgentState.instance.init(app);
        backend.pairings.put("pk_test", new JSONObject().put("apiKey", "pk_test").put("agentId", "agent-1"));
        // commit writes the preferences synchronously, so they are in place before the test body
        // reads them.
        AgentState.prefs().edit().putBoolean("enabled", true).putString("apiKey", "pk_test")
                .putString("apiUrl", backend.url()).commit();
        // Puts back the static state each test starts from: no cached config, not connected, no
        // restarts counted.
        AgentState.cachedConfig = null;
        AgentState.connected = false;
        ServiceStarter.restartCount = 0;
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private Intent nextStarted() {
        return shadowOf(app).getNextStartedService();
    }

    /**
     * Takes the next scheduled alarm and fails the test unless it targets Watchdog$Receiver.
     */
    private ShadowAlarmManager.ScheduledAlarm watchdogAlarm() {
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        assertEquals(Watchdog$Receiver.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        return alarm;
    }

    /**
     * Polls every 50 ms for up to 30 s of wall time, because the agent does its work on its own
     * threads.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(50);
        }
    }

    @Test
    public void bootStartsAPairedEnabledAgentWithTheWatchdogThreeMinutesOut() {
        new BootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        Intent started = nextStarted();
        assertEquals(PrintAgentService.class.getName(), started.getComponent().getClassName());
        assertEquals("com.gartalin.print.START", started.getAction());
        // 180 000 ms is three minutes on the elapsed-realtime clock. Robolectric's clock only
        // moves when advanced, so the sum is exact.
        assertEquals(SystemClock.elapsedRealtime() + 180_000L, watchdogAlarm().getTriggerAtMs());

        AgentState.prefs().edit().putBoolean("enabled", false).commit();
        new BootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertNull(nextStarted());
    }

    @Test
    public void aPairedEnabledAppStartsTheServiceFromMainActivityUnlessConnected() {
        Robolectric.buildActivity(MainActivity.class).setup();
        Intent started = nextStarted();
        assertEquals(PrintAgentService.class.getName(), started.getComponent().getClassName());
        assertEquals("com.gartalin.print.START", started.getAction());

        AgentState.connected = true;
        Robolectric.buildActivity(MainActivity.class).setup();
        assertNull(nextStarted());
        // connected is static, so it is set back for later tests.
        AgentState.connected = false;
    }

    @Test
    public void theServiceRunsAnAgentThatPollsTheBackendUntilStop() throws Exception {
        PrintAgentService service = Robolectric.buildService(PrintAgentService.class).create().get();
        // Recording lastPollTime first makes the wait require a poll after this start, together
        // with at least one heartbeat at the backend.
        long before = AgentState.lastPollTime;
        service.onStartCommand(new Intent("com.gartalin.print.START"), 0, 1);
        waitFor(() -> AgentState.lastPollTime > before && !backend.heartbeats().isEmpty());
        assertTrue(AgentState.connected);
        assertEquals(backend.url(), AgentState.cachedConfig.apiBaseUrl);

        service.onStartCommand(new Intent("com.gartalin.print.STOP"), 0, 2);
        assertFalse(AgentState.connected);
        assertNull(service.connection);
        service.onDestroy();
    }

    @Test
    public void theWatchdogStartsAStoppedAgentAndReloadsAStuckOne() {
        new Watchdog$Receiver().onReceive(app, new Intent());
        assertEquals("com.gartalin.print.START", nextStarted().getAction());
        watchdogAlarm();

        AgentState.connected = true;
        AgentState.lastUpdateTime = SystemClock.elapsedRealtime();
        // Five minutes without an update while connected is the stuck case: the watchdog sends
        // RELOAD and counts one restart.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(5));
        new Watchdog$Receiver().onReceive(app, new Intent());
        assertEquals("com.gartalin.print.RELOAD", nextStarted().getAction());
        assertEquals(1, ServiceStarter.restartCount);
        AgentState.connected = false;
    }

    @Test
    public void aCrashInAThreadSchedulesTheWatchdogThreeSecondsLater() throws Exception {
        // The thread dies of an uncaught exception; after join, the watchdog alarm must be 3 000
        // ms from now.
        Thread crashing = new Thread(() -> {
            throw new IllegalStateException("boom");
        });
        crashing.start();
        crashing.join();
        assertEquals(SystemClock.elapsedRealtime() + 3_000L, watchdogAlarm().getTriggerAtMs());
    }

    @Test
    public void aConfirmedPairLinkArmsTheWatchdogThatStartsAKilledAgentAgain() throws Exception {
        // Cleared preferences leave the app unpaired, so the pair link is what pairs it.
        AgentState.prefs().edit().clear().commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.onNewIntent(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://print.example/pair#k=hs_link1&u=" + Uri.encode(backend.url()))));
        ui.tree.Screen screen = ui.tree.Screen.of(activity);
        // Recompose picks up the state set by the link before the Pair button is looked up.
        screen.recompose();
        assertTrue(screen.tap("Pair"));
        // Android runs the service the app started, and later kills it.
        ServiceController<PrintAgentService> service = Robolectric.buildService(PrintAgentService.class, nextStarted())
                .create().startCommand(0, 1);
        ShadowAlarmManager.ScheduledAlarm alarm = watchdogAlarm();
        assertEquals(SystemClock.elapsedRealtime() + 180_000L, alarm.getTriggerAtMs());
        service.destroy();
        // Firing the alarm's PendingIntent and idling the main looper delivers it to the receiver,
        // which must request START again for the destroyed service.
        alarm.operation.send();
        ShadowLooper.idleMainLooper();
        assertEquals("com.gartalin.print.START", nextStarted().getAction());
    }
}
