package app.printer;

/**
 * The one base of every dialog state MainActivity.setPairingState takes; null means no dialog.
 */
public abstract sealed class AgentEvent
    permits DialogKind, MessageState, ConfirmDeleteState, BluetoothListState, PrinterForm, PairLink,
        UpdateAvailable, UsbList {
}
