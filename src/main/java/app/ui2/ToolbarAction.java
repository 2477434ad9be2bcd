/*
 * Runs one of two toolbar actions chosen by kind. Kind 0 checks for an update: a pending install
 * newer than the installed build opens the update dialog. Otherwise, when the agent is connected,
 * the service is started with the CHECK_UPDATE action and a toast is shown; when it is not
 * connected, only a toast is shown. Any other kind switches to the settings screen and resets the
 * pairing state.
 */
package app.ui2;

import app.util.ServiceStarter;
import kotlin.jvm.functions.Function0;
import android.widget.Toast;

import app.printer.AgentState;
import app.printer.DialogKind;
import app.printer.UpdateManifest;
import app.printer.Screen;
import app.printer.UpdateAvailable;
import app.printer.UpdateManager;

import com.gartalin.print.MainActivity;
import com.gartalin.print.PrintAgentService;

public final class ToolbarAction implements Function0 {
    public final int kind;
    public final MainActivity activity;

    public ToolbarAction(MainActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                MainActivity mainActivity = this.activity;
                kotlin.Pair pendingInstall = UpdateManager.pendingInstall;
                UpdateManifest releaseInfo = null;
                if (pendingInstall != null) {
                    UpdateManifest release = (UpdateManifest) pendingInstall.getFirst();
                    // A pending release counts only if its versionCode beats the installed one.
                    // For example, 12 over 11 opens UpdateAvailable, while 12 against 12 falls
                    // through to the connection check.
                    if (release != null && release.versionCode > UpdateManager.getInstalledVersionCode(mainActivity)) {
                        releaseInfo = release;
                    }
                }
                boolean hasUpdate = releaseInfo != null;
                if (hasUpdate) {
                    mainActivity.setPairingState(new UpdateAvailable(releaseInfo.versionName));
                } else {
                    AgentState agentState = AgentState.instance;
                    if (!AgentState.connected) {
                        String updateString = mainActivity.getString(2131296574);
                        M1.k_2.d(updateString, "getString(...)");
                        // Length 0 is Toast.LENGTH_SHORT.
                        Toast.makeText(mainActivity, updateString, 0).show();
                    } else {
                        // `initialized` is set before the CHECK_UPDATE action is handed to
                        // `ServiceStarter.startService`.
                        mainActivity.initialized = true;
                        int defaultFlags = PrintAgentService.defaultFlags;
                        ServiceStarter.startService(mainActivity, "com.gartalin.print.CHECK_UPDATE");
                        String updateString2 = mainActivity.getString(2131296292);
                        M1.k_2.d(updateString2, "getString(...)");
                        Toast.makeText(mainActivity, updateString2, 0).show();
                    }
                }
                return y1.m_2.a;
            default:
                MainActivity mainActivity2 = this.activity;
                // Besides switching to SETTINGS, any pairing dialog state is reset to NONE.
                mainActivity2.screenState.setValue(Screen.SETTINGS);
                mainActivity2.setPairingState(DialogKind.NONE);
                return y1.m_2.a;
        }
    }
}
