/*
 * Lets the USB device list open a printer form for a device, asking for USB permission first where
 * needed. Kind 1 clears the dialog, requests permission and registers a kind-0 instance as the
 * callback, so the form opens for the same device once the request returns. Kind 0 builds a USB
 * PrinterTarget from the device, using an address that depends on whether permission is held.
 */
package app.printer;

import kotlin.jvm.functions.Function0;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import com.gartalin.print.MainActivity;

import app.agent.PrinterTarget;

import app.util.ErrorReporter;

// Actions for a USB device in the printer list, selected by kind: 0 opens the
// printer form for the device, 1 closes the dialog and asks for USB permission
// before opening the form, any other kind only asks for the permission.
public final class UsbPermissionAction implements Function0 {
    public final int kind;
    public final UsbDevice device;
    public final MainActivity activity;

    public UsbPermissionAction(MainActivity activity, UsbDevice device, int kind) { this.kind = kind; this.activity = activity; this.device = device; }

    /**
     * Used as the permission callback from kind 1; it fixes kind 0.
     */
    public UsbPermissionAction(UsbDevice device, MainActivity activity) {
        this.kind = 0;
        this.device = device;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                UsbDevice device = this.device;
                MainActivity activity = this.activity;
                boolean reopenSettings = MainActivity.reopenSettings;
                // The UsbManager comes from the UsbPrinter that the activity holds lazily.
                UsbManager usbManager = ((UsbPrinter) activity.deviceListLazy.getValue()).usbManager;
                boolean hasUsbPermission = usbManager.hasPermission(device);
                // The address is computed with the current permission state, so a form opened
                // without permission may carry a different address than one opened after it is
                // granted.
                String deviceAddress = ErrorReporter.usbDeviceAddress(device, hasUsbPermission);
                String name = ErrorReporter.usbDeviceName(device);
                // Type "USB" is what PrinterAction matches to send test prints through UsbPrinter.
                PrinterTarget target = new PrinterTarget("", name, null, 0, "USB", deviceAddress, false, 204);
                activity.setPairingState(new PrinterForm(null, target));
                return y1.m_2.a;
            }
            case 1: {
                MainActivity activity = this.activity;
                UsbDevice device = this.device;
                // The dialog state is cleared before the request, so the permission prompt is not
                // shown over it.
                activity.setPairingState(null);
                activity.requestUsbPermission(device, new UsbPermissionAction(device, activity));
                return y1.m_2.a;
            }
            default: {
                MainActivity activity = this.activity;
                final UsbDevice device = this.device;
                // Unlike kind 1, the dialog state is left as it is.
                activity.requestUsbPermission(device, new StateProvider(8));
                return y1.m_2.a;
            }
        }
    }
}
