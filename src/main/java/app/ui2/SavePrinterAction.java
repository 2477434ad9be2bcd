/*
 * Validates the printer editor's input, stores the first failing message or null in one state
 * holder, and on null builds a PrinterTarget and saves it into AgentState.printers. The message
 * strings arrive through the constructor. The input comes from J.a0_2 holders read by role rather
 * than by name: nameField holds the port text, nameInput the display name, addressField the key,
 * portField the host, nameError the message and enabledField the enabled flag. After saving it
 * clears the pairing state, logs, shows a toast for a new printer and bumps the refresh count.
 */
package app.ui2;

import kotlin.text.StringsKt;
import kotlin.ranges.IntRange;
import kotlin.ranges.IntProgression;
import kotlin.jvm.functions.Function0;
import J.Q0_2;

import android.widget.Toast;

import app.agent.DeviceFingerprint;
import app.agent.PrinterTarget;
import app.printer.AgentState;
import app.printer.PrinterForm;

import com.gartalin.print.MainActivity;

import java.time.format.DateTimeFormatter;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Pattern;

public final class SavePrinterAction implements Function0 {
    public final String defaultName;
    public final String name;
    public final PrinterTarget existing;
    public final String existingName;
    public final String connection;
    public final String networkError;
    public final String resolvedName;
    public final PrinterForm usbSelection;
    public final MainActivity activity;
    public final J.a0_2 nameField;
    public final J.a0_2 nameInput;
    public final J.a0_2 addressField;
    public final J.a0_2 portField;
    public final J.a0_2 nameError;
    public final J.a0_2 enabledField;

    public SavePrinterAction(String defaultName, String name, PrinterTarget existing, String existingName, String connection, String networkError, String resolvedName, PrinterForm usbSelection, MainActivity activity, J.a0_2 nameField, J.a0_2 nameInput, J.a0_2 addressField, J.a0_2 portField, J.a0_2 nameError, J.a0_2 enabledField) {
        this.defaultName = defaultName;
        this.name = name;
        this.existing = existing;
        this.existingName = existingName;
        this.connection = connection;
        this.networkError = networkError;
        this.resolvedName = resolvedName;
        this.usbSelection = usbSelection;
        this.activity = activity;
        this.nameField = nameField;
        this.nameInput = nameInput;
        this.addressField = addressField;
        this.portField = portField;
        this.nameError = nameError;
        this.enabledField = enabledField;
    }

    @Override
    public final Object invoke() {
        String str = defaultName;
        String str2 = name;
        PrinterTarget printerTarget = existing;
        String str3 = existingName;
        String str4 = connection;
        String str5 = networkError;
        String typed = resolvedName;
        PrinterForm formState = usbSelection;
        MainActivity mainActivity = activity;
        Q0_2 portNumber = nameField;
        Q0_2 displayName = nameInput;
        Q0_2 printerName = addressField;
        Q0_2 host = portField;
        J.a0_2 usbSerial = nameError;
        Q0_2 enteredName = enabledField;
        DateTimeFormatter dateTimeFormatter = ScreenComposables.TIME_FORMAT;
        String rawPort = (String) portNumber.getValue();
        M1.k_2.e(rawPort, "<this>");
        // The port is parsed in base 10. When StringsKt.toIntOrNull returns null, port stays null and the
        // network port check cannot pass.
        Integer port = StringsKt.toIntOrNull(rawPort, 10);
        // Checks run in order and the first failure wins. A blank display name gives defaultName,
        // a key failing the id pattern gives name, a new printer whose key already exists gives
        // existingName, an invalid NETWORK host gives networkError, and an invalid NETWORK port
        // keeps resolvedName. Passing every check sets the message to null.
        check: {
            if (StringsKt.isBlank((String) displayName.getValue())) {
                str2 = str;
                typed = str2;
            } else {
                // Keys are 1 to 40 characters of lowercase letters, digits, underscore and hyphen,
                // starting with a letter or digit: "printer_1" passes, while "Printer" and "-p"
                // fail.
                Pattern idPattern = Pattern.compile("^[a-z0-9][a-z0-9_-]{0,39}$");
                String idInput = (String) printerName.getValue();
                if (idPattern.matcher(idInput).matches()) {
                    // The duplicate check applies only to new printers. When editing, a key that
                    // matches another saved entry is accepted, and the put below replaces that
                    // entry.
                    if (printerTarget == null) {
                        AgentState agentState = AgentState.instance;
                        if (((Map) AgentState.printers).containsKey((String) printerName.getValue())) {
                            typed = str3;
                            break check;
                        }
                    }
                    if (str4.equals("NETWORK")) {
                        // Hosts are 1 to 253 letters, digits, dots or hyphens, so a name with a
                        // space or underscore fails.
                        Pattern hostPattern = Pattern.compile("^[A-Za-z0-9.-]{1,253}$");
                        String hostInput = (String) host.getValue();
                        if (!hostPattern.matcher(hostInput).matches()) {
                            typed = str5;
                            break check;
                        }
                    }
                    if (str4.equals("NETWORK")) {
                        // Accepted ports run from 1 to portRange.getLast(). A port of 0 or a missing
                        // port keeps the resolvedName message.
                        if (port != null) {
                            IntProgression portRange = new IntRange(1, 65535);
                            int num = port;
                            // Example: "9100" parses to 9100 and clears the message, while "0",
                            // "70000" and "abc" leave it set.
                            if (1 <= num && num <= portRange.getLast()) {
                                typed = null;
                            }
                        }
                    } else {
                        typed = null;
                    }
                } else {
                    typed = str2;
                }
            }
        }
        usbSerial.setValue(typed);
        // Saving proceeds only when every check passed and the holder now reads null.
        if ((String) usbSerial.getValue() == null) {
            PrinterTarget printerTarget2;
            if (str4.equals("NETWORK")) {
                String key = (String) printerName.getValue();
                String trimmedName = StringsKt.trim((String) displayName.getValue()).toString();
                String hostValue = (String) host.getValue();
                // For NETWORK the port is non-null here because the message is cleared only after
                // the port parsed into range.
                M1.k_2.b(port);
                int portValue = port;
                boolean enabled = (Boolean) enteredName.getValue();
                printerTarget2 = new PrinterTarget(key, trimmedName, hostValue, portValue, null, null, enabled, 176);
            } else {
                String key = (String) printerName.getValue();
                String trimmedName = StringsKt.trim((String) displayName.getValue()).toString();
                // Other connection types take the device from the form's template and store the
                // connection string as the type; host stays null and port is 0.
                PrinterTarget selected = formState.template;
                M1.k_2.b(selected);
                String deviceAddress = selected.device;
                boolean enabled = (Boolean) enteredName.getValue();
                printerTarget2 = new PrinterTarget(key, trimmedName, null, 0, str4, deviceAddress, enabled, 140);
            }
            mainActivity.setPairingState(null);
            int i = printerTarget == null ? 1 : 0;
            // Under the AgentState lock, the earlier entry's fingerprint is carried over only when
            // it has one, the new target has none, and type, host and port all match, so changing
            // a network port from 9100 to 9101 drops it. The map is copied into a new
            // LinkedHashMap, updated and handed to savePrinters rather than changed in place.
            synchronized (AgentState.instance) {
                PrinterTarget printerTarget3 = (PrinterTarget) ((Map) AgentState.printers).get(printerTarget2.key);
                DeviceFingerprint deviceFingerprint = printerTarget3 != null ? printerTarget3.fingerprint : null;
                if (deviceFingerprint == null || (printerTarget2.fingerprint != null) || (!M1.k_2.a(printerTarget3.type, printerTarget2.type)) || (!M1.k_2.a(printerTarget3.host, printerTarget2.host)) || (printerTarget3.port != printerTarget2.port)) {
                    deviceFingerprint = null;
                }
                Object printers = AgentState.printers;
                LinkedHashMap savedPrinters = new LinkedHashMap<>((Map) printers);
                savedPrinters.put(printerTarget2.key, deviceFingerprint != null ? PrinterTarget.copy(printerTarget2, null, deviceFingerprint, 127) : printerTarget2);
                AgentState.savePrinters(savedPrinters);
            }
            AgentState.logger().info("Printer " + (i != 0 ? "added" : "updated") + " on the tablet: " + printerTarget2.describe());
            // Only additions show a toast, with duration 1 (Toast.LENGTH_LONG); updates are only
            // logged.
            if (i != 0) {
                String savedMessage = mainActivity.getString(2131296453);
                M1.k_2.d(savedMessage, "getString(...)");
                Toast.makeText(mainActivity, savedMessage, 1).show();
            }
            // The refresh counter goes up by one after every successful save, new or edited.
            mainActivity.setRefreshCount(mainActivity.refreshCounter.getIntValue() + 1);
        }
        return y1.m_2.a;
    }
}
