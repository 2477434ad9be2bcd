package app.printer;

import kotlin.jvm.functions.Function0;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

/**
 * Waits for the answer to one USB permission request and runs onGranted once the device is
 * permitted. It answers once and then unregisters itself.
 */
public final class UsbPermissionReceiver extends BroadcastReceiver {
    public final Activity activity;
    public final UsbManager manager;
    public final UsbDevice device;
    public final Function0 onGranted;

    public UsbPermissionReceiver(Activity activity, UsbManager manager, UsbDevice device, Function0 onGranted) {
        this.activity = activity;
        this.manager = manager;
        this.device = device;
        this.onGranted = onGranted;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            activity.unregisterReceiver(this);
        } catch (IllegalArgumentException ignored) {
            // Already dropped by a newer request.
        }
        // The manager's own record decides, not the intent's extra.
        if (manager.hasPermission(device)) onGranted.invoke();
    }
}
