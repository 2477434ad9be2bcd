package app.printer;

/**
 * The one base of every dialog state (DialogKind, MessageState, ConfirmDeleteState,
 * BluetoothListState, PrinterForm, PairLink, UpdateAvailable, UsbList) that
 * MainActivity.setPairingState takes; null means no dialog.
 */
public abstract class AgentEvent {
}
