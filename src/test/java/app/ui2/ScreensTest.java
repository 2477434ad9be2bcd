package app.ui2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.printer.AgentState;
import app.printer.DialogKind;
import app.printer.Screen;

import com.gartalin.print.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's screens as MainActivity shows them, driven through the screen tree. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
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
        screen.type("Email", "ops@example.com");
        assertTrue(screen.tap("Sign in"));
        assertTrue(screen.texts().contains("Enter both your email and your password"));
        assertTrue(screen.tap("Pair with a key instead"));
        assertTrue(screen.type("API key", "nokey"));
        assertTrue(screen.tap("Sign in"));
        assertTrue(screen.texts().contains("The API key must start with hs_"));
    }

    @Test
    public void homeOpensSettingsAndBack() {
        MainActivity activity = start(true);
        ui.tree.Screen screen = ui.tree.Screen.of(activity);
        assertTrue(screen.texts().contains("Print jobs"));
        assertTrue(screen.tap("Settings"));
        assertEquals(Screen.SETTINGS, activity.getCurrentScreen());
        assertTrue(screen.texts().contains("Printers on this device"));
        screen.back();
        assertEquals(Screen.HOME, activity.getCurrentScreen());
    }

    @Test
    public void addPrinterDialogOpensTheNetworkForm() {
        MainActivity activity = start(true);
        ui.tree.Screen screen = ui.tree.Screen.of(activity);
        activity.setCurrentScreen(Screen.SETTINGS);
        screen.recompose();
        assertTrue(screen.tap("Add printer"));
        assertEquals(DialogKind.NONE, activity.pairingState.getValue());
        assertTrue(screen.tap("Network printer"));
        assertTrue(screen.tap("Cancel"));
        assertNull(activity.pairingState.getValue());
    }

    @Test
    public void dashboardShowsTheWebViewAndCloses() {
        MainActivity activity = start(true);
        ui.tree.Screen screen = ui.tree.Screen.of(activity);
        activity.setPendingDashboardUrl("http://127.0.0.1:9/outlet/printers");
        activity.setCurrentScreen(Screen.DASHBOARD);
        screen.recompose();
        assertTrue(screen.texts().contains("WebView"));
        assertTrue(screen.tap("Close"));
        assertEquals(Screen.SETTINGS, activity.getCurrentScreen());
        assertNull(activity.getPendingDashboardUrl());
    }
}
