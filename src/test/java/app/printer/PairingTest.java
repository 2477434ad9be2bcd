/*
 * Drives MainActivity through a ui.tree.Screen, which types into fields by label and taps elements
 * by their text, against a Backend started for each test and stopped after it. Before each test,
 * setUp clears AgentState's shared prefs and adds an account with two outlets. After a tap that
 * starts a sign-in, each test waits in until, which drains the main looper and recomposes the
 * screen. Tests that need the agent online set AgentState's static connected and lastHeartbeat,
 * then reset both in a finally block, since static state carries into later tests.
 */
package app.printer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import app.ui2.AccountTask;
import backend.Backend;
import com.gartalin.print.MainActivity;
import com.gartalin.print.PrintAgentService;
import com.gartalin.print.R;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URLDecoder;
import java.util.List;
import java.util.function.BooleanSupplier;
import keystore.AndroidKeyStoreProvider;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Account sign-in, saved accounts, pairing and the dashboard session, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PairingTest {
    private final Backend backend = Backend.start();
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() {
        AndroidKeyStoreProvider.install();
        AgentState.instance.init(RuntimeEnvironment.getApplication());
        // AgentState keeps the first test's context, so its prefs outlive a test.
        AgentState.prefs().edit().clear().commit();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // After the password come a language, here none, then two pairs of outlet id and name; the
        // second account's el is later checked as the applied language.
        backend.addAccount("ana@example.com", "secret", null, "o1", "Main St", "o2", "Harbour");
    }

    @After
    public void stop() {
        backend.stop();
    }

    @Test
    public void signInSavesTheAccountListsOutletsPairsAndSwitchOffersIt() throws Exception {
        backend.addAccount("bo@example.com", "pass2", "el", "o3", "Port", "o4", "Quay");
        // Two sign-ins with "remember me", each on its own start, each listing the account's outlets.
        for (String[] account : new String[][] {{"bo@example.com", "pass2", "Quay"}, {"ana@example.com", "secret", "Harbour"}}) {
            // A freshly built activity for each sign-in, so the two do not share form state.
            ui.tree.Screen screen = ui.tree.Screen.of(Robolectric.buildActivity(MainActivity.class).setup().get());
            screen.type("Server address", backend.url());
            screen.type("Email", account[0]);
            screen.type("Password", account[1]);
            assertTrue(screen.tap("Remember this account"));
            assertTrue(screen.tap("Sign in"));
            // account[2] is the account's second outlet name; seeing it means the sign-in
            // succeeded and the outlets are listed.
            until(screen, () -> screen.texts().contains(account[2]));
        }
        // The password is kept encrypted and reads back.
        AccountStore store = new AccountStore(activity);
        // The stored accounts text must not contain the plain password.
        assertFalse(store.prefs.getString("accounts", "").contains("secret"));
        // Index 0 holds ana's account, whose password decrypts back to the original.
        assertEquals("secret", ((Credentials) store.loadAccounts().get(0)).password);

        // Next start, both fields left empty: the saved accounts are offered; one is removed, the other
        // signs in, and picking an outlet pairs.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ui.tree.Screen screen = ui.tree.Screen.of(activity);
        screen.type("Server address", backend.url());
        // With email and password empty, Sign in lists the saved accounts instead of signing in.
        assertTrue(screen.tap("Sign in"));
        assertTrue(screen.texts().containsAll(List.of("ana@example.com", "bo@example.com")));
        // The first delete control belongs to ana's entry, which then leaves both the list and the
        // store.
        assertTrue(screen.tap(activity.getString(R.string.delete)));
        assertFalse(screen.texts().contains("ana@example.com"));
        assertEquals(1, store.loadAccounts().size());
        // Tapping the remaining entry signs in with its stored password.
        assertTrue(screen.tap("bo@example.com"));
        until(screen, () -> screen.texts().contains("Quay"));
        assertTrue(screen.tap("Quay"));
        // Pairing is done once an API key is stored.
        until(screen, () -> !AgentState.apiKey().isEmpty());
        // The backend records each pairing under the issued key; o4 is Quay's id.
        assertEquals("o4", backend.pairings.get(AgentState.apiKey()).getString("outletId"));
        assertEquals(backend.url(), AgentState.apiUrl());
        assertEquals("o4", AgentState.prefs().getString("outletId", null));
        // The account's language is applied.
        assertEquals("el", LanguageHelper.languageOf(activity));

        // Online, Switch offers the remembered account, which signs in to the outlet's dashboard.
        AgentState.connected = true;
        // connected together with a fresh lastHeartbeat counts as online, which the Switch offer
        // needs.
        AgentState.lastHeartbeat = System.currentTimeMillis();
        try {
            activity.setCurrentScreen(Screen.SETTINGS);
            screen.recompose();
            assertTrue(screen.tap("Close"));
            assertTrue(screen.tap("Outlet and sign-in"));
            assertTrue(screen.tap(activity.getString(R.string.switch_outlet_button)));
            assertTrue(screen.tap("bo@example.com"));
            until(screen, () -> activity.getCurrentScreen() == Screen.DASHBOARD);
            // The dashboard URL carries the paired outlet as its last parameter.
            assertTrue(activity.getPendingDashboardUrl(), activity.getPendingDashboardUrl().endsWith("&outlet=o4"));
        } finally {
            AgentState.connected = false;
            AgentState.lastHeartbeat = 0L;
        }
    }

    /** Lets the sign-in thread finish and its result reach the screen. */
    private static void until(ui.tree.Screen screen, BooleanSupplier done) throws InterruptedException {
        // 200 rounds of 50 ms give roughly ten seconds before giving up.
        for (int i = 0; i < 200; i++) {
            // Runs tasks posted to the main thread, so results from the sign-in thread are applied
            // before the check.
            ShadowLooper.idleMainLooper();
            if (done.getAsBoolean()) return;
            Thread.sleep(50);
            // Rebuilds the screen tree so the next check sees any text that changed.
            screen.recompose();
        }
        // The failure message is the whole screen dump.
        throw new AssertionError(screen.dump());
    }

    @Test
    public void signInFailuresShowTheirMessage() throws Exception {
        ui.tree.Screen screen = ui.tree.Screen.of(activity);
        screen.type("Email", "ana@example.com");
        // This call plus the loop's LOGIN_ATTEMPTS minus one make LOGIN_ATTEMPTS wrong attempts in
        // all; after that, even the right password is rate limited.
        signInShows(screen, backend.url(), "wrong", R.string.pairing_error_badcode);
        for (int i = 1; i < Backend.LOGIN_ATTEMPTS; i++) signInShows(screen, backend.url(), "wrong", R.string.pairing_error_badcode);
        signInShows(screen, backend.url(), "secret", R.string.pairing_error_rate_limited);
        int closed;
        // Bound to loopback and closed right away, so the port has no listener and the sign-in
        // gets the offline message.
        try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closed = s.getLocalPort();
        }
        signInShows(screen, "https://127.0.0.1:" + closed + "/api", "secret", R.string.pairing_error_offline);
    }

    /** Signs in on the screen and waits for the message; the form stays on the login step. */
    private void signInShows(ui.tree.Screen screen, String url, String password, int message) throws Exception {
        screen.type("Server address", url);
        screen.type("Password", password);
        assertTrue(screen.tap("Sign in"));
        until(screen, () -> screen.texts().contains(activity.getString(message)));
        assertTrue(screen.texts().contains("Remember this account"));
        // Clearing the password leaves the field empty for the next call.
        screen.type("Password", "");
    }

    @Test
    public void dashboardSignInOpensTheOutletSessionUntilTheAppIsLeft() throws Exception {
        // Seeds a stored key and URL, as a paired agent has.
        AgentState.prefs().edit().putString("apiKey", "hs_t").putString("apiUrl", backend.url()).commit();
        // Switching outlet is offered while the agent is online, as its heartbeat leaves it.
        AgentState.connected = true;
        AgentState.lastHeartbeat = System.currentTimeMillis();
        try {
            activity.setCurrentScreen(Screen.SETTINGS);
            ui.tree.Screen screen = ui.tree.Screen.of(activity);
            screen.recompose();
            assertTrue(screen.tap("Outlet and sign-in"));
            assertTrue(screen.tap("Switch"));
            screen.type("Email", "ana@example.com");
            screen.type("Password", "secret");
            // Two outlets and none saved: the sign-in refuses to guess.
            assertTrue(screen.tap("Sign in"));
            String generic = activity.getString(R.string.pairing_error_generic);
            until(screen, () -> screen.texts().contains(generic));
            assertNull(activity.getPendingDashboardUrl());
            // A saved outlet name lets sign-in pick Harbour, whose id is o2.
            AgentState.prefs().edit().putString("outletName", "Harbour").apply();
            assertTrue(screen.tap("Sign in"));
            until(screen, () -> activity.getCurrentScreen() == Screen.DASHBOARD);
            String url = activity.getPendingDashboardUrl();
            assertTrue(url, url.endsWith("&outlet=o2"));
            // Takes the text between token= and &outlet=; 6 is the length of token=.
            String token = URLDecoder.decode(url.substring(url.indexOf("token=") + 6, url.indexOf("&outlet=")), "UTF-8");
            // The decoded token names a session the backend opened for o2, and o2 is also stored
            // locally.
            assertEquals("o2", backend.sessions.get(token).getString("outletId"));
            assertEquals("o2", AgentState.prefs().getString("outletId", null));
            // Leaving the app clears the pending URL and returns to settings.
            controller.pause().stop();
            assertNull(activity.getPendingDashboardUrl());
            assertEquals(Screen.SETTINGS, activity.getCurrentScreen());
        } finally {
            AgentState.connected = false;
            AgentState.lastHeartbeat = 0L;
        }
    }

    @Test
    public void pairLinkIsConfirmedSavedAndStartsTheAgent() {
        // A key without hs_ or a plain http URL is refused with a notice.
        for (String bad : new String[] {"k=link1&u=" + Uri.encode(backend.url()), "k=hs_link1&u=http://127.0.0.1/api"}) {
            ShadowToast.reset();
            controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://print.example/pair#" + bad)));
            assertEquals(activity.getString(R.string.pair_link_invalid), ShadowToast.getTextOfLatestToast());
            // A refused link leaves pairingState unset, so no confirmation shows.
            assertNull(activity.pairingState.getValue());
        }
        controller.newIntent(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://print.example/pair#k=hs_link1&u=" + Uri.encode(backend.url()))));
        ui.tree.Screen screen = ui.tree.Screen.of(activity);
        screen.recompose();
        assertTrue(screen.texts().contains("Pair this device"));
        // Pair stores the key and URL, enables the agent and starts PrintAgentService before going
        // home.
        assertTrue(screen.tap("Pair"));
        assertEquals("hs_link1", AgentState.apiKey());
        assertEquals(backend.url(), AgentState.apiUrl());
        assertTrue(AgentState.isEnabled());
        // Reads the service start that Robolectric recorded for the application.
        Intent started = shadowOf(activity.getApplication()).getNextStartedService();
        assertEquals(PrintAgentService.class.getName(), started.getComponent().getClassName());
        assertEquals(Screen.HOME, activity.getCurrentScreen());
        // The first pairing shows the connection guide.
        assertTrue(screen.dump(), screen.texts().contains(activity.getString(R.string.guide_intro)));
    }

    @Test
    public void formsCheckTheirFieldsFirst() {
        // An http URL with a key lacking hs_ makes the task set an error message; the backend's
        // URL with an hs_ key clears the error and saves the key.
        J.a0_2 url = J.b_2.o("http://127.0.0.1/api"), key = J.b_2.o("abc"), error = J.b_2.o(null);
        new AccountTask(activity, url, key, error).invoke();
        assertEquals(activity.getString(2131296270), error.getValue());
        url.setValue(backend.url());
        key.setValue("hs_typed");
        new AccountTask(activity, url, key, error).invoke();
        assertNull(error.getValue());
        assertEquals("hs_typed", AgentState.apiKey());
    }
}
