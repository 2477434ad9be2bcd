/*
 * Walks MainActivity's screens through the ui.tree.Screen helper. texts() and dump() read what is
 * shown, tap() and type() act on a labelled element and return whether they could, and recompose()
 * rebuilds the tree after state changed outside a tap. start() initialises AgentState, saves
 * either a key or an empty one with the agent disabled, and builds a fully set-up activity: an
 * empty key gives the sign-in screen, a key gives home. Dialogs are driven through the activity's
 * pairingState, which holds the AgentEvent on display and is null once the dialog is dismissed.
 */
package app.ui2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.PowerManager;

import app.agent.PrinterTarget;
import app.printer.AgentEvent;
import app.printer.AgentState;
import app.printer.BluetoothListState;
import app.printer.ConfirmDeleteState;
import app.printer.DialogKind;
import app.printer.JobState;
import app.printer.MessageState;
import app.printer.PairLink;
import app.printer.PrintHistory;
import app.printer.Screen;
import app.printer.UpdateAvailable;
import app.printer.UsbList;

import java.util.ArrayList;
import java.util.List;

import com.gartalin.print.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;

/** The app's screens as MainActivity shows them, driven through the screen tree. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * Prefs are written before the activity is built because the screen it shows depends on them;
     * an empty apiKey means not paired.
     */
    private static MainActivity start(boolean paired) {
        AgentState.instance.init(RuntimeEnvironment.getApplication());
        // A key but the agent left disabled: the screens show, no service starts.
        AgentState.prefs().edit().putString("apiKey", paired ? "hs_test" : "").putBoolean("enabled", false).commit();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void signInScreenChecksTheFieldsAndSwitchesToTheKey() {
        ui.tree.Screen screen = ui.tree.Screen.of(start(false));
        assertTrue(screen.texts().contains("Sign in to connect this device to your outlet"));
        // Only the email is filled in, so the first Sign in fails the both-fields check.
        screen.type("Email", "ops@example.com");
        assertTrue(screen.tap("Sign in"));
        assertTrue(screen.texts().contains("Enter both your email and your password"));
        assertTrue(screen.tap("Pair with a key instead"));
        // The key form replaces email and password with an API key field; a key without the hs_
        // prefix is refused with its own message.
        assertTrue(screen.type("API key", "nokey"));
        assertTrue(screen.tap("Sign in"));
        assertTrue(screen.texts().contains("The API key must start with hs_"));
    }

    @Test
    public void signInAboutShowsAndHidesItsText() {
        ui.tree.Screen screen = ui.tree.Screen.of(start(false));
        // The about text is taken from the string resource, so the test follows its wording; the
        // same label opens and closes it.
        String about = screen.context.getString(com.gartalin.print.R.string.about_text);
        assertFalse(screen.texts().contains(about));
        assertTrue(screen.tap("About this app"));
        assertTrue(screen.texts().contains(about));
        assertTrue(screen.tap("About this app"));
        assertFalse(screen.texts().contains(about));
    }

    @Test
    public void homeOpensSettingsAndBack() {
        MainActivity activity = start(true);
        ui.tree.Screen screen = ui.tree.Screen.of(activity);
        assertTrue(screen.texts().contains("Print jobs"));
        assertTrue(screen.tap("Settings"));
        // getCurrentScreen follows the navigation, and back() from settings returns to home.
        assertEquals(Screen.SETTINGS, activity.getCurrentScreen());
        assertTrue(screen.texts().contains("Printers on this device"));
        screen.back();
        assertEquals(Screen.HOME, activity.getCurrentScreen());
    }

    @Test
    public void settingsAccountCardAsksBeforeSigningOutAndUnpairs() {
        MainActivity activity = start(true);
        ui.tree.Screen screen = ui.tree.Screen.of(activity);
        activity.setCurrentScreen(Screen.SETTINGS);
        screen.recompose();
        assertTrue(screen.texts().containsAll(List.of("Connection", "Permissions and background", "Updates", "Log")));
        // Opening this card shows Sign out. The first tap only raises the DONE dialog; the second,
        // on the dialog's own Sign out, clears the key and the activity falls back to sign-in.
        assertTrue(screen.tap("Outlet and sign-in"));
        assertTrue(screen.tap("Sign out"));
        assertEquals(DialogKind.DONE, activity.pairingState.getValue());
        assertTrue(screen.tap("Sign out"));
        assertEquals("", AgentState.apiKey());
        assertTrue(screen.texts().contains("Sign in to connect this device to your outlet"));
    }

    @Test
    public void addPrinterDialogSavesANetworkPrinterAndDeleteAsksFirst() {
        MainActivity activity = start(true);
        ui.tree.Screen screen = ui.tree.Screen.of(activity);
        activity.setCurrentScreen(Screen.SETTINGS);
        screen.recompose();
        assertTrue(screen.tap("Add printer"));
        // Add printer raises the NONE dialog kind, which offers the printer types; Cancel on the
        // form clears pairingState to null.
        assertEquals(DialogKind.NONE, activity.pairingState.getValue());
        assertTrue(screen.tap("Network printer"));
        assertTrue(screen.tap("Cancel"));
        assertNull(activity.pairingState.getValue());
        // Again, and save a network printer: it joins the printers and the settings list.
        assertTrue(screen.tap("Add printer"));
        assertTrue(screen.tap("Network printer"));
        // The switch is the paper and cover check (PrinterTarget.checkStatus), and says so.
        assertTrue(screen.texts().containsAll(List.of("Check paper and cover",
                "Before each job, ask the printer whether it has paper and its cover is closed.")));
        assertTrue(screen.type("Name", "Kitchen"));
        assertTrue(screen.type("Host or IP address", "127.0.0.1"));
        assertTrue(screen.tap("Save"));
        assertNull(activity.pairingState.getValue());
        // The saved printer is found in AgentState.printers under the id printer-1.
        assertEquals("Kitchen", ((PrinterTarget) ((java.util.Map) AgentState.printers).get("printer-1")).name);
        assertTrue(screen.texts().contains("Kitchen"));
        // Deleting it asks first.
        assertTrue(screen.tap("Delete"));
        assertTrue(screen.texts().contains("Delete the printer \u201cKitchen\u201d?"));
        assertTrue(screen.tap("Delete"));
        assertTrue(((java.util.Map) AgentState.printers).isEmpty());
        assertFalse(screen.texts().contains("Kitchen"));
    }

    @Test
    public void shareLogOffersTheLogLines() {
        MainActivity activity = start(true);
        // Logged before the screen is built; the shared text shows the line as its level followed
        // by the message.
        AgentState.logger().info("Printed job job-9");
        activity.setCurrentScreen(Screen.SETTINGS);
        ui.tree.Screen screen = ui.tree.Screen.of(activity);
        screen.recompose();
        assertTrue(screen.tap("Share log"));
        // Share log starts a chooser, and the send intent it wraps carries the log as EXTRA_TEXT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("INFO Printed job job-9"));
    }

    @Test
    public void homeNoticeShowsTheFirstReadinessProblem() {
        MainActivity activity = start(true);
        ui.tree.Screen screen = ui.tree.Screen.of(activity);
        // Robolectric reports battery optimization as on by default, so that is the problem the
        // notice shows first.
        String battery = "Battery optimization is on: Android may stop the agent";
        assertTrue(screen.texts().containsAll(List.of("Action needed", battery)));
        shadowOf(activity.getSystemService(PowerManager.class))
                .setIgnoringBatteryOptimizations(activity.getPackageName(), true);
        // Bumping the refresh counter makes the recomposed screen check readiness again, so the
        // next problem replaces the battery one.
        activity.setRefreshCount(activity.getRefreshCount() + 1);
        screen.recompose();
        assertTrue(screen.texts().contains("Android may pause the app when it is unused"));
        assertFalse(screen.texts().contains(battery));
    }

    @Test
    public void connectionCardStopsTheAgentAfterAskingAndStartsItAgain() {
        MainActivity activity = start(true);
        // enabled is turned on after the activity is built; the recompose below picks it up.
        AgentState.prefs().edit().putBoolean("enabled", true).commit();
        // Running: the service's thread is connected and the backend answered.
        AgentState.connected = true;
        AgentState.lastHeartbeat = System.currentTimeMillis();
        // The finally resets the static connection fields, which would otherwise carry into later
        // tests.
        try {
            ui.tree.Screen screen = ui.tree.Screen.of(activity);
            activity.setCurrentScreen(Screen.SETTINGS);
            screen.recompose();
            ShadowApplication app = shadowOf(activity.getApplication());
            // Services started during setup are cleared, so the null check after Cancel shows that
            // the cancelled dialog started nothing.
            app.clearStartedServices();
            assertTrue(screen.tap("Stop the agent"));
            assertTrue(screen.texts().contains("Stop the agent?"));
            assertTrue(screen.tap("Cancel"));
            assertNull(app.getNextStartedService());
            assertTrue(AgentState.isEnabled());
            assertTrue(screen.tap("Stop the agent"));
            assertTrue(screen.tap("Stop"));
            // Confirming sends a STOP service start and saves enabled as false.
            assertEquals("com.gartalin.print.STOP", app.getNextStartedService().getAction());
            assertFalse(AgentState.isEnabled());
            // The service's thread has ended.
            AgentState.connected = false;
            // With connected false the card offers Start the agent, which sends START and saves
            // enabled as true again.
            screen.recompose();
            assertTrue(screen.tap("Start the agent"));
            assertEquals("com.gartalin.print.START", app.getNextStartedService().getAction());
            assertTrue(AgentState.isEnabled());
        } finally {
            AgentState.connected = false;
            AgentState.lastHeartbeat = 0L;
        }
    }

    @Test
    public void closedGuideStaysClosedOnTheNextStart() {
        // AgentState is initialised here so the guide flag can be saved before start() builds the
        // activity that shows the guide.
        AgentState.instance.init(RuntimeEnvironment.getApplication());
        AgentState.prefs().edit().putBoolean("connectionGuidePending", true).commit();
        ui.tree.Screen screen = ui.tree.Screen.of(start(true));
        String intro = "Set up this device as a print agent in four steps:";
        assertTrue(screen.texts().contains(intro));
        // Close clears the saved guide flag; start() does not write that flag, so the second
        // activity shows no intro.
        assertTrue(screen.tap("Close"));
        assertFalse(ui.tree.Screen.of(start(true)).texts().contains(intro));
    }

    @Test
    public void dashboardShowsTheWebViewAndCloses() {
        MainActivity activity = start(true);
        ui.tree.Screen screen = ui.tree.Screen.of(activity);
        activity.setPendingDashboardUrl("http://127.0.0.1:9/outlet/printers");
        // Switching to the dashboard with a pending URL shows a WebView node; Close returns to
        // settings, not home, and clears the pending URL.
        activity.setCurrentScreen(Screen.DASHBOARD);
        screen.recompose();
        assertTrue(screen.texts().contains("WebView"));
        assertTrue(screen.tap("Close"));
        assertEquals(Screen.SETTINGS, activity.getCurrentScreen());
        assertNull(activity.getPendingDashboardUrl());
    }

    @Test
    public void homeListsTodaysJobs() {
        // Jobs recorded before start() appear on home, and the summary counts one of each state,
        // separated by a middle dot.
        PrintHistory.INSTANCE.record("job-1", "Table 4", null, JobState.PRINTED, null);
        PrintHistory.INSTANCE.record("job-2", "Table 7", null, JobState.FAILED, "Paper out");
        ui.tree.Screen screen = ui.tree.Screen.of(start(true));
        List<String> texts = screen.texts();
        assertTrue(texts.containsAll(List.of("Table 4", "Printed", "Table 7", "Failed", "Paper out")));
        assertTrue(texts.contains("1 printed \u00b7 1 failed"));
    }

    @Test
    public void eachDialogShowsAndDismisses() {
        MainActivity activity = start(true);
        ui.tree.Screen screen = ui.tree.Screen.of(activity);
        PrinterTarget printer = new PrinterTarget("kitchen", "Kitchen", "127.0.0.1", 9100, "NETWORK", "", true, 0);
        // Each row holds the state to show, a text found only in that dialog, and the button that
        // dismisses it. The expected text, not the kind's name, identifies the dialog: LOADING
        // shows the stop question and SAVING shows the setup guide.
        Object[][] cases = {
            {new MessageState("Saved", "All done"), "All done", "OK"},
            {new PairLink("hs_abc", "https://127.0.0.1/api"), "Server: https://127.0.0.1/api", "Cancel"},
            {new ConfirmDeleteState(printer), "Delete the printer \u201cKitchen\u201d?", "Cancel"},
            {new UpdateAvailable("1.3.0"), "The app restarts after the update.", "Later"},
            {new UsbList(new ArrayList()), "USB printers", "Close"},
            {new BluetoothListState(List.of()), "Bluetooth printers", "Cancel"},
            {DialogKind.ERROR, "No Bluetooth printers", "Cancel"},
            {DialogKind.LOADING, "Stop the agent?", "Cancel"},
            {DialogKind.DONE, "Disconnect this device from your account.", "Cancel"},
            {DialogKind.READY, "Open the dashboard", "Cancel"},
            {DialogKind.SAVING, "Set up this device as a print agent in four steps:", "Close"},
        };
        for (Object[] c : cases) {
            // The dialog is raised directly, so recompose is needed because the change happened
            // outside a tap.
            activity.setPairingState((AgentEvent) c[0]);
            screen.recompose();
            assertTrue(c[1] + "\n" + screen.dump(), screen.dump().contains((String) c[1]));
            assertTrue(screen.tap((String) c[2]));
            // Every dismiss button must return pairingState to null, or the next row would start
            // with a dialog already up.
            assertNull(activity.pairingState.getValue());
        }
    }

    @Test
    @Config(qualifiers = "w900dp-h600dp")
    public void wideHomeHidesAndReopensTheOverview() {
        ui.tree.Screen screen = ui.tree.Screen.of(start(true));
        assertTrue(screen.texts().containsAll(List.of("Overview", "Print jobs")));
        // The overview header's toggle hides it; the top bar's Overview item brings it back.
        assertTrue(screen.tap("Hide"));
        // Each read defaults to the opposite of the expected value, so the assertion fails if the
        // key was never written.
        assertEquals(false, AgentState.prefs().getBoolean("homeOverviewOpen", true));
        assertTrue(screen.tap("Overview"));
        assertEquals(true, AgentState.prefs().getBoolean("homeOverviewOpen", false));
        // Reopening the overview also saves homePrintsOpen as true.
        assertEquals(true, AgentState.prefs().getBoolean("homePrintsOpen", false));
    }
}
