package app.printer;

import kotlin.concurrent.ThreadsKt;
import kotlin.jvm.functions.Function0;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import app.agent.PrinterScanner;

import com.gartalin.print.MainActivity;
import com.gartalin.print.PrintAgentService;

import java.util.List;

/**
 * The screens' click actions over the activity, chosen by kind: permission fixes (0, 1, 6, 7),
 * leaving a screen or a dialog (8 to 11, 23, 28), the agent and account buttons (12 to 15), the
 * add-printer choices (16 to 18, 24), the log (20), the scan (25), the guide (26), the Bluetooth
 * list (27) and the settings page (19, 22, 29). An Function0, so the dialogs' buttons take it.
 */
public final class MainActions implements Function0 {
    public final MainActivity activity;
    public final int kind;

    public MainActions(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        MainActivity activity = this.activity;
        Uri packageUri = Uri.parse("package:" + activity.getPackageName());
        switch (kind) {
            case 0:
                activity.startActivity(new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri));
                break;
            case 1:
                activity.requestPermissions(new String[]{"android.permission.POST_NOTIFICATIONS"}, 1);
                break;
            case 6:
                activity.startActivity(new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, packageUri));
                break;
            case 7:
                activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri));
                break;
            case 8:
            case 28:
                // Back from the settings page to home.
                activity.setCurrentScreen(Screen.HOME);
                break;
            case 9:
                activity.closeDashboard();
                break;
            case 10:
            case 11:
            case 23:
                activity.setPairingState(null);
                break;
            case 12:
                // The connection card's button while the agent is offline: start it again, and
                // keep it started (boot, watchdog) after the Stop dialog stored enabled=false.
                AgentState.prefs().edit().putBoolean("enabled", true).apply();
                PrintAgentService.start(activity, "com.gartalin.print.START");
                break;
            case 13:
                // Switch outlet: the dashboard account form signs in again and picks the outlet.
                activity.setPairingState(DialogKind.READY);
                break;
            case 14:
                activity.setPairingState(DialogKind.DONE);
                break;
            case 15:
                // The connection card's button while the agent runs: ask before stopping it.
                activity.setPairingState(DialogKind.LOADING);
                break;
            case 16:
                activity.setPairingState(new PrinterForm(null, null));
                break;
            case 17:
                activity.setPairingState(new UsbList(activity.deviceListLazy.getValue().devices()));
                break;
            case 18:
            case 27:
                activity.showBluetoothPrinters();
                break;
            case 20:
                // Shares the recent log lines as text.
                String log;
                synchronized (AgentState.logBuffer()) {
                    log = String.join("\n", AgentState.logLines);
                }
                activity.startActivity(Intent.createChooser(
                        new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, log), null));
                break;
            case 24:
                // The add-printer type chooser.
                activity.setPairingState(DialogKind.NONE);
                break;
            case 25:
                // Sweeps the local network on a worker thread; the scan button waits while it runs.
                activity.scanning.setValue(Boolean.TRUE);
                ThreadsKt.thread(true, false, null, "network-scan", -1, new Function0() {
                    @Override
                    public Object invoke() {
                        try {
                            List found = PrinterScanner.scan(PrinterScanner.DEFAULT_PORTS, 400, AgentState.logger());
                            AgentState.printerList = found;
                        } finally {
                            activity.mainHandler.post(() -> {
                                activity.scanning.setValue(Boolean.FALSE);
                                AgentState.notifyListeners();
                            });
                        }
                        return y1.m_2.a;
                    }
                });
                break;
            case 26:
                activity.setPairingState(DialogKind.SAVING);
                break;
            default:
                // 19, 22 and 29: the settings page.
                activity.setCurrentScreen(Screen.SETTINGS);
                break;
        }
        return y1.m_2.a;
    }
}
