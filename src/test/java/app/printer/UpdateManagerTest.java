/*
 * Drives the self-update flow as the settings screen sees it. setUp points the saved key and API
 * URL at a local Backend, marks the agent connected but disabled, and opens settings. Each network
 * test publishes a release manifest, taps a button, hands the recorded service-start intent to a
 * PrintAgentService by hand, and then polls UpdateManager's static fields until a result shows.
 * UpdateManager and AgentState keep process-wide static state, so tearDown resets the parts these
 * tests change. The last two tests skip the network and feed intents straight to the
 * installer-result receiver and the boot receiver.
 */
package app.printer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageInstaller;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Looper;

import com.gartalin.print.BootReceiver;
import com.gartalin.print.MainActivity;
import com.gartalin.print.PrintAgentService;
import com.gartalin.print.Updates$InstallResultReceiver;

import java.io.File;
import java.security.MessageDigest;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

/**
 * The self-update as a user meets it: the settings screen's check and install buttons, the service's
 * updater fetching from the backend stand-in (updates.example mapped to it), the installer's results
 * and the update-done notice after the package is replaced.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateManagerTest {
    /**
     * A field initialiser, so JUnit's fresh instance per test method gets its own started backend,
     * which tearDown stops.
     */
    private final Backend backend = Backend.start();
    private Application app;
    private MainActivity activity;
    private ui.tree.Screen screen;
    private PrintAgentService service;

    @Before
    public void setUp() throws Exception {
        // Called before any check runs, so the manifest and APK requests the updater makes are
        // answered by this backend.
        backend.serveUpdateHost();
        app = RuntimeEnvironment.getApplication();
        AgentState.instance.init(app);
        // Registers the key that the prefs below save, so requests made with that key match a
        // pairing the backend knows.
        backend.pairings.put("hs_test", new JSONObject().put("apiKey", "hs_test").put("agentId", "agent-1"));
        // With enabled false the agent starts no service of its own, so the only service is the
        // one checkFromTheScreen builds; commit() writes synchronously, so the values are readable
        // at once.
        AgentState.prefs().edit().putString("apiKey", "hs_test").putString("apiUrl", backend.url())
                .putBoolean("enabled", false).commit();
        // Set by hand because no service thread runs yet to set it.
        AgentState.connected = true;
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The screen is switched before the tree is taken and recomposed, so the tree starts on
        // settings, where the update buttons are.
        activity.setCurrentScreen(Screen.SETTINGS);
        screen = ui.tree.Screen.of(activity);
        screen.recompose();
    }

    @After
    public void tearDown() {
        if (service != null) service.onDestroy();
        backend.stop();
        // Process-wide state the other tests of this JVM start from.
        AgentState.paused = false;
        UpdateManager.pendingInstall = null;
        UpdateManager.installRequested = false;
        UpdateManager.updateStatus = null;
    }

    private void waitFor(BooleanSupplier done) throws InterruptedException {
        // Thirty seconds at most; on timeout the assertion message carries the last updateStatus,
        // which shows how far the update got.
        long end = System.currentTimeMillis() + 30_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out; update status: " + UpdateManager.updateStatus, System.currentTimeMillis() < end);
            // The main thread delivers what other threads post to it (the installer's result).
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    private static String sha256(byte[] bytes) throws Exception {
        StringBuilder hex = new StringBuilder();
        // Each digest byte becomes two lowercase hex digits, giving the 64-character form the
        // tests put in the manifest and expect in the mismatch message.
        for (byte b : MessageDigest.getInstance("SHA-256").digest(bytes)) hex.append(String.format("%02x", b));
        return hex.toString();
    }

    private void release(long versionCode, String url, String sha256) throws Exception {
        // versionName is always 1.2.2 whatever versionCode is passed, so the texts the tests look
        // for name 1.2.2.
        backend.setManifest(new JSONObject().put("versionCode", versionCode).put("versionName", "1.2.2")
                .put("url", url).put("sha256", sha256).toString());
    }

    /** Taps "Check for updates" and runs the service start it asks for, as Android would. */
    private void checkFromTheScreen() {
        // Clearing both fields lets waitFor tell this check's result from one left by an earlier
        // check in the same test, which the refusal loop relies on.
        UpdateManager.updateStatus = null;
        UpdateManager.lastCheckTime = 0L;
        assertTrue(screen.tap("Check for updates"));
        // The tap only asks for a service start, which Robolectric records instead of running, so
        // the intent is taken here and delivered below.
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals("com.gartalin.print.CHECK_UPDATE", start.getAction());
        // The service is created on the first check and reused for later ones in the same test;
        // tearDown destroys it.
        if (service == null) service = Robolectric.buildService(PrintAgentService.class).create().get();
        service.onStartCommand(start, 0, 1);
    }

    @Test
    public void checkForUpdatesShowsUpToDateWhenTheReleaseIsNotNewer() throws Exception {
        // A release with versionCode 1 is expected to count as not newer than the installed app,
        // so the check should report up to date and stage nothing.
        release(1, backend.apkUrl(), sha256(new byte[0]));
        checkFromTheScreen();
        // lastCheckTime was zeroed in checkFromTheScreen, so a positive value means this check has
        // finished.
        waitFor(() -> UpdateManager.lastCheckTime > 0L);
        screen.recompose();
        assertTrue(screen.dump(), screen.dump().contains("Up to date (checked"));
        assertEquals(1L, UpdateManager.lastManifest.versionCode);
        assertNull(UpdateManager.pendingInstall);
    }

    @Test
    public void aNewerReleaseIsRefusedWithItsReasonOnTheCard() throws Exception {
        byte[] notAnApk = "not an apk".getBytes();
        backend.setApk(notAnApk);
        // Each case gets one step further: a URL that is not https, then a digest that differs
        // from the served bytes (the hash of one zero byte), then the right digest over bytes that
        // are not an APK. The mismatch text is matched only up to the expected hash.
        String[][] cases = {
            {"http://127.0.0.1/app.apk", sha256(notAnApk), "refused: manifest url is not https"},
            {backend.apkUrl(), sha256(new byte[1]), "refused: APK SHA-256 mismatch (expected " + sha256(new byte[1])},
            {backend.apkUrl(), sha256(notAnApk), "refused: downloaded file is not a valid APK"},
        };
        for (String[] c : cases) {
            release(10202, c[0], c[1]);
            checkFromTheScreen();
            // Every case ends in a refusal, and because checkFromTheScreen cleared updateStatus,
            // the wait cannot match the previous case's refusal.
            waitFor(() -> UpdateManager.updateStatus != null && UpdateManager.updateStatus.startsWith("refused"));
            screen.recompose();
            assertTrue(screen.dump(), screen.dump().contains(c[2]));
            assertNull(UpdateManager.pendingInstall);
        }
    }

    @Test
    public void aStagedReleaseInstallsThroughAnInstallerSessionWhenTheUserAsks() throws Exception {
        // Robolectric reads an aapt-built APK's package and version but collects no signer from a
        // jarsigner-signed one (and no v2 signer is at hand), so the package manager is told what the
        // archive at the staged path holds and who signed this app; checkForUpdate still compares
        // package, version and signer.
        byte[] apk = "release 1.2.2".getBytes();
        backend.setApk(apk);
        SigningInfo signing = new SigningInfo();
        shadowOf(signing).setSignatures(new Signature[] {new Signature(new byte[] {1, 2, 3})});
        PackageInfo own = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        own.signingInfo = signing;
        shadowOf(app.getPackageManager()).installPackage(own);
        // The path must match where the updater stages release 10202, updates/app-update-10202.apk
        // under the storage context's cache directory, or the archive lookup finds nothing.
        PackageInfo archive = new PackageInfo();
        archive.packageName = app.getPackageName();
        archive.setLongVersionCode(10202);
        archive.signingInfo = signing;
        shadowOf(app.getPackageManager()).setPackageArchiveInfo(
                new File(AgentState.storageContext.getCacheDir(), "updates/app-update-10202.apk").getPath(), archive);
        release(10202, backend.apkUrl(), sha256(apk));
        checkFromTheScreen();
        // A non-null pendingInstall means the release was downloaded and staged, after which the
        // card offers it.
        waitFor(() -> UpdateManager.pendingInstall != null);
        screen.recompose();
        assertTrue(screen.dump(), screen.dump().contains("Version 1.2.2 is available"));

        // Install 1.2.2 -> the dialog -> its confirm button; the updater installs with no print running.
        assertTrue(screen.tap("Install 1.2.2"));
        // The card's button only opens the confirm dialog, whose state is an UpdateAvailable for
        // 1.2.2; nothing installs until the dialog's own Install is tapped.
        assertEquals(new UpdateAvailable("1.2.2"), activity.pairingState.getValue());
        assertTrue(screen.dump(), screen.tap("Install"));
        // Robolectric's session reports a commit to the app's intent sender at once, without
        // EXTRA_STATUS, which the receiver reads as a failure: it resumes the agent and says so.
        waitFor(() -> "install failed: null".equals(UpdateManager.updateStatus));
        PackageInstaller installer = app.getPackageManager().getPackageInstaller();
        // The session that was committed belongs to this app's package.
        assertEquals(app.getPackageName(), installer.getAllSessions().get(0).getAppPackageName());
        // Both pause flags are still set after the failure because the resume only goes out as a
        // RESUME service start, which nothing delivers to the service here.
        assertTrue(AgentState.paused);
        assertTrue(service.manualPause);
        assertEquals("com.gartalin.print.RESUME", shadowOf(app).getNextStartedService().getAction());
    }

    @Test
    public void installerResultsNotifyResumeAndReport() {
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        // updatedFromVersion marks an update in progress; the failure below must clear it.
        AgentState.prefs().edit().putString("updatedFromVersion", "1.2.1").commit();
        // Reset because this static flag can be left set by an earlier test in the JVM.
        UpdateManager.updateNotified = false;
        Intent confirm = new Intent("android.content.pm.action.CONFIRM_INSTALL");
        // Each broadcast names the receiver class explicitly and reaches it when the main looper
        // is idled.
        app.sendBroadcast(new Intent(app, Updates$InstallResultReceiver.class)
                .putExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_PENDING_USER_ACTION)
                .putExtra(Intent.EXTRA_INTENT, confirm));
        shadowOf(Looper.getMainLooper()).idle();
        // A pending user action becomes notification 2, asking for confirmation, and the agent is
        // resumed while the update waits for the user.
        assertEquals("Confirm the update", shadowOf(nm).getNotification(2).extras.getString("android.title"));
        assertEquals("com.gartalin.print.RESUME", shadowOf(app).getNextStartedService().getAction());
        assertEquals("waiting for a tap on the notification", UpdateManager.updateStatus);

        app.sendBroadcast(new Intent(app, Updates$InstallResultReceiver.class)
                .putExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_FAILURE)
                .putExtra(PackageInstaller.EXTRA_STATUS_MESSAGE, "INSTALL_FAILED_UPDATE_INCOMPATIBLE"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("install failed: INSTALL_FAILED_UPDATE_INCOMPATIBLE", UpdateManager.updateStatus);
        // The failure clears updatedFromVersion, so no update-done notice can follow on a later
        // start.
        assertNull(AgentState.prefs().getString("updatedFromVersion", null));
        assertEquals("com.gartalin.print.RESUME", shadowOf(app).getNextStartedService().getAction());

        // A success result leaves the reported failure in place and starts no service, which the
        // null next service shows.
        app.sendBroadcast(new Intent(app, Updates$InstallResultReceiver.class)
                .putExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_SUCCESS));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("install failed: INSTALL_FAILED_UPDATE_INCOMPATIBLE", UpdateManager.updateStatus);
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void packageReplacedPostsTheUpdateDoneNoticeOnce() {
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        // With updatedFromVersion set, package-replaced posts notification 2 naming the current
        // version, 1.2.1; the empty list after the second delivery shows the marker is used up by
        // the first.
        AgentState.prefs().edit().putString("updatedFromVersion", "1.2.0").commit();
        new BootReceiver().onReceive(app, new Intent(Intent.ACTION_MY_PACKAGE_REPLACED));
        assertEquals("Updated to version 1.2.1", shadowOf(nm).getNotification(2).extras.getString("android.title"));
        // Cancelling first means the zero count can only come from the second broadcast posting
        // nothing.
        nm.cancelAll();
        new BootReceiver().onReceive(app, new Intent(Intent.ACTION_MY_PACKAGE_REPLACED));
        assertEquals(0, shadowOf(nm).size());
    }
}

