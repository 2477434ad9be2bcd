/*
 * Binds one printer to an action so the printer screen can run it as a Function0. Kind 2 shows a
 * toast and then runs a new kind-0 instance named "test-print" through
 * ComposeUtil.runInBackground, so the blocking transport write happens there. Kind 0 posts its
 * outcome message back through activity.mainHandler. Kinds 1 and 3 and the default kind only
 * change the activity's pairing state, to a printer form or a delete confirmation.
 */
package app.printer;

import kotlin.jvm.functions.Function0;
import android.widget.Toast;

import com.gartalin.print.MainActivity;
import com.gartalin.print.R;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import app.agent.PrinterException;
import app.agent.PrinterTarget;
import app.agent.RawSocketPrinter;
import app.agent.TargetEncoder;

import app.compose.ComposeUtil;

import app.logging.LogController;

import app.ui.PrintTask;

import app.util.ServiceStarter;

// Actions on a configured printer, selected by kind: 0 prints a test receipt,
// 1 and 3 open the printer form, 2 starts the test print on a background
// thread, any other kind asks to confirm deleting the printer.
public final class PrinterAction implements Function0 {
    public final int kind;
    public final MainActivity activity;
    public final PrinterTarget printer;

    public PrinterAction(MainActivity activity, PrinterTarget printer, int kind) { this.kind = kind; this.activity = activity; this.printer = printer; }

    @Override
    public final Object invoke() {
        switch (kind) {
            // Blocks on printer I/O, so it is meant to run as the background half of kind 2.
            case 0: {
                final MainActivity activity = this.activity;
                PrinterTarget printer = this.printer;
                final String printerName = printer.name;
                boolean reopenSettings = MainActivity.reopenSettings;
                final String stamp = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
                String result;
                try {
                    AgentState agent = AgentState.instance;
                    final LogController logger = AgentState.logger();
                    // All three transports are built on each run, although only the one matching
                    // the printer type is used.
                    RawSocketPrinter network = new RawSocketPrinter(logger);
                    UsbPrinter usb = new UsbPrinter(activity, logger);
                    BluetoothPrinterTransport bt = new BluetoothPrinterTransport(activity, logger);
                    final byte[] test = ServiceStarter.testReceipt(printerName, stamp);
                    PrinterTarget t = printer;
                    TargetEncoder writer;
                    // Type "USB" picks the USB transport and "BLUETOOTH" the Bluetooth one; any
                    // other value, including null, goes to the raw socket printer.
                    if (M1.k_2.a(t.type, "USB")) {
                        writer = usb;
                    } else if (M1.k_2.a(t.type, "BLUETOOTH")) {
                        writer = bt;
                    } else {
                        writer = network;
                    }
                    // Only PrinterException is caught here, and BluetoothPrinterTransport turns
                    // its I/O failures into that type. Any other exception leaves invoke() without
                    // posting a message.
                    writer.write(t, test);
                    result = activity.getString(R.string.test_ok, printerName);
                } catch (PrinterException ex) {
                    AgentState agent = AgentState.instance;
                    AgentState.logger().error("Test print failed: " + ex.getMessage());
                    // The failure text is logged and also put into the message, so the user sees
                    // the transport's reason.
                    result = activity.getString(R.string.test_failed, ex.getMessage());
                }
                M1.k_2.b(result);
                // Success and failure both end in one string, posted for the main thread.
                activity.mainHandler.post(new PrintTask(4, activity, result));
                return y1.m_2.a;
            }
            case 1: {
                MainActivity activity = this.activity;
                PrinterTarget printer = this.printer;
                // Passes null as the first form argument, whereas kind 3 passes the printer in
                // both positions.
                activity.setPairingState(new PrinterForm(null, printer));
                return y1.m_2.a;
            }
            case 2: {
                final MainActivity activity = this.activity;
                final PrinterTarget printer = this.printer;
                String toast = activity.getString(R.string.test_printing);
                Toast.makeText(activity, toast, Toast.LENGTH_SHORT).show();
                // The toast is shown before the background run starts, so it appears right away
                // rather than after the print finishes.
                ComposeUtil.runInBackground("test-print", new PrinterAction(activity, printer, 0));
                return y1.m_2.a;
            }
            case 3: {
                MainActivity activity = this.activity;
                PrinterTarget printer = this.printer;
                activity.setPairingState(new PrinterForm(printer, printer));
                return y1.m_2.a;
            }
            default: {
                MainActivity activity = this.activity;
                PrinterTarget printer = this.printer;
                activity.setPairingState(new ConfirmDeleteState(printer));
                return y1.m_2.a;
            }
        }
    }
}
