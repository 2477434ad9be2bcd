/*
 * Packs several one-argument callbacks into one class. kind selects the branch in invoke, and
 * first and second are cast to that branch's types, so the constructor arguments must match kind.
 * Kind 0 writes a byte array to a USB endpoint, and kinds 1 and 2 give a changed copy of the
 * PrinterTarget that matches a given host and port. Any other kind passes the argument, with first
 * and second, to ScreenComposables.jobListItems.
 */
package app.printer;

import kotlin.jvm.functions.Function1;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;

import com.gartalin.print.MainActivity;

import java.util.List;
import java.util.Objects;

import app.agent.DeviceFingerprint;
import app.agent.PrinterTarget;
import app.ui2.ScreenComposables;

public final class ActionFunction implements Function1 {

    public final int kind;
    public final Object first;
    public final Object second;

    public ActionFunction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0: {
                UsbDeviceConnection conn = (UsbDeviceConnection) first;
                UsbEndpoint ep = (UsbEndpoint) second;
                byte[] it = (byte[]) obj;
                // Sends the whole array in one bulk transfer with a 1000 ms timeout.
                conn.bulkTransfer(ep, it, it.length, 1000);
                break;
            }
            case 1: {
                PrinterTarget target = (PrinterTarget) first;
                String name = (String) second;
                PrinterTarget cur = (PrinterTarget) obj;
                // The match is on host and port only; a target that does not match gives null
                // instead of a copy built with the new name.
                return Objects.equals(cur.host, target.host) && cur.port == target.port
                    ? PrinterTarget.copy(cur, name, null, 251)
                    : null;
            }
            case 2: {
                PrinterTarget target = (PrinterTarget) first;
                DeviceFingerprint fingerprint = (DeviceFingerprint) second;
                PrinterTarget cur = (PrinterTarget) obj;
                // Uses the same host and port match as kind 1, but the copy is built with the new
                // fingerprint instead of a name.
                return Objects.equals(cur.host, target.host) && cur.port == target.port
                    ? PrinterTarget.copy(cur, null, fingerprint, 127)
                    : null;
            }
            default: {
                MainActivity a = (MainActivity) first;
                List list = (List) second;
                ScreenComposables.jobListItems((t.f_2) obj, a, list);
                break;
            }
        }
        // Kind 0 and the default branch both end at this shared return value.
        return y1.m_2.a;
    }

}
