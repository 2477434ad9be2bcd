/*
 * Checks language switching on the settings screen and the localized print-failed notification.
 * setUp rebuilds AgentState from this test's application, saves an enabled agent with a key and a
 * loopback API URL, and clears LanguageHelper's cached context so no wrapped context carries over
 * between tests. The tap helper idles the main looper after each tap, because a language change
 * restarts the activity, and then reads a new tree from the controller's current activity. The
 * other two tests save the language directly in the device-protected preferences named agent, from
 * which the wrapped contexts take it.
 */
package com.gartalin.print;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import app.printer.AgentState;
import app.printer.LanguageHelper;
import app.printer.UpdateManager;
import ui.tree.Screen;

/**
 * The language card restarts the screen in the chosen language; the print-failed alert carries icon
 * and texts.
 */
@RunWith(RobolectricTestRunner.class)
public class LanguageTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Nulled before init so AgentState is built from this test's application and not a context
        // left by another test.
        AgentState.appContext = null;
        AgentState.instance.init(app);
        AgentState.prefs().edit().putBoolean("enabled", true).putString("apiKey", "pk_test")
                .putString("apiUrl", "https://127.0.0.1:1/api").commit();
        LanguageHelper.cachedContext = null;
    }

    private static Screen tap(ActivityController<MainActivity> controller, String label) {
        assertTrue(label, Screen.of(controller.get()).tap(label));
        // Idling lets the restart triggered by a language tap finish before the tree is read
        // again.
        ShadowLooper.idleMainLooper();
        return Screen.of(controller.get());
    }

    @Test
    public void choosingGreekRestartsTheSettingsInGreekAndEnglishBringsItBack() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity english = controller.get();
        Screen settings = tap(controller, "Settings");
        assertTrue(settings.texts().contains("✓ English"));

        Screen greek = tap(controller, "Ελληνικά");
        // A different activity instance shows the screen was restarted, not relabelled in place.
        assertNotSame(english, controller.get());
        assertTrue(greek.dump(), greek.texts().containsAll(Arrays.asList("Ρυθμίσεις", "Γλώσσα", "✓ Ελληνικά")));
        // The English title is gone, so nothing was left in the old language.
        assertFalse(greek.texts().contains("Settings"));

        Screen back = tap(controller, "English");
        assertTrue(back.dump(), back.texts().containsAll(Arrays.asList("Settings", "Language", "✓ English")));
        assertFalse(back.texts().contains("Ρυθμίσεις"));
    }

    @Test
    public void eachBaseIsWrappedInTheSavedLanguageOnItsOwn() {
        app.createDeviceProtectedStorageContext().getSharedPreferences("agent", 0).edit()
                .putString("language", "el").commit();
        // The first wrap of the application already gives the saved language's sign-out string.
        assertEquals("Αποσύνδεση", LanguageHelper.wrap(app).getString(R.string.sign_out));
        // A second base with the same language gets a context made from it, not the first one's.
        Context wrapped = LanguageHelper.wrap(app.createDeviceProtectedStorageContext());
        // The result keeps device-protected storage from its own base, which a context made from
        // the first base would not have.
        assertTrue(wrapped.isDeviceProtectedStorage());
        assertEquals("Αποσύνδεση", wrapped.getString(R.string.sign_out));
    }

    @Test
    public void thePrintFailedNotificationShowsTheIconAndItsTexts() {
        // The alert follows the app's language, and an unknown printer shows as its id.
        app.createDeviceProtectedStorageContext().getSharedPreferences("agent", 0).edit()
                .putString("language", "el").commit();
        // kitchen_2 matches no saved printer, so the text is expected to show that id.
        UpdateManager.reportPrintFailed(null, "kitchen_2", "timeout", null);
        // The failure alert is notification 5 on the print-alerts channel, with the app's own
        // small icon.
        Notification failed = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(5);
        assertEquals("print-alerts", failed.getChannelId());
        assertEquals(R.drawable.ic_notification, failed.getSmallIcon().getResId());
        assertEquals("Η εργασία εκτύπωσης απέτυχε", failed.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Δεν ήταν δυνατή η εκτύπωση στον εκτυπωτή kitchen_2.",
                failed.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }
}
