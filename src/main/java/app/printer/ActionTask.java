/*
 * Packs several no-argument tasks into one class. Kind 0 checks a USB printer's status by pairing
 * a kind 0 ActionFunction writer with a kind 1 ActionTask reader on the same connection and
 * passing both to EscPosStatus.readStatus. Kind 1 reads a single reply byte, kind 2 opens a
 * Bluetooth pairing form on MainActivity, and any other kind resets three a0_2 holders to the
 * login step and nulls.
 */
package app.printer;

import kotlin.jvm.functions.Function0;
import J.a0_2;

import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;

import com.gartalin.print.MainActivity;

import app.agent.EscPosStatus;
import app.agent.PrinterTarget;
import app.agent.ReadyStatus;
import app.ui2.LoginStep;

/**
 * kind picks the branch in invoke(), and each branch casts first, second and third to its own types.
 * The constructor used and kind must agree.
 */
public final class ActionTask implements Function0 {

    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Builds a kind 1 reader whose buffer receives the reply in its first byte.
     */
    public ActionTask(UsbDeviceConnection conn, UsbEndpoint ep, byte[] confirm) {
        kind = 1;
        this.first = conn; this.second = ep; this.third = confirm; }

    /**
     * Here anchor goes into first. magic must not be 0 or 1, or invoke() takes a USB branch and the
     * casts fail.
     */
    public ActionTask(Object dialog, Object input, Object anchor, int magic) {
        kind = magic;
        this.second = dialog; this.third = input; this.first = anchor; }

    /**
     * Builds a kind 0 status check. A null input endpoint makes invoke return
     * ReadyStatus.unanswered without touching the connection.
     */
    public ActionTask(UsbEndpoint in, UsbDeviceConnection conn, UsbEndpoint out) {
        kind = 0;
        this.second = in; this.first = conn; this.third = out; }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                UsbEndpoint in = (UsbEndpoint) second;
                UsbDeviceConnection conn = (UsbDeviceConnection) first;
                UsbEndpoint out = (UsbEndpoint) third;
                return in == null
                    ? ReadyStatus.unanswered
                    : EscPosStatus.readStatus(
                        new ActionFunction(0, conn, out), new ActionTask(conn, in, new byte[1])
                    );
            }
            case 1: {
                UsbDeviceConnection conn = (UsbDeviceConnection) first;
                UsbEndpoint ep = (UsbEndpoint) second;
                byte[] confirm = (byte[]) third;
                // Reads at most one byte within 1000 ms. Only an exact one-byte read gives a
                // value, masked to 0..255, so a raw byte of -1 becomes 255. Any other result,
                // including a timeout, gives null.
                int got = conn.bulkTransfer(ep, confirm, 1, 1000);
                return got == 1 ? Integer.valueOf(0xFF & confirm[0]) : null;
            }
            case 2: {
                MainActivity a = (MainActivity) second;
                String name = (String) third;
                String device = (String) first;
                // The pairing form starts with an empty key, no host, port 0, the BLUETOOTH type,
                // the chosen device and checkStatus false.
                a.setPairingState(new PrinterForm(
                    null, new PrinterTarget(
                        "", name, null, 0, "BLUETOOTH", device, false, 204
                    )
                ));
                return y1.m_2.a;
            }
            default: {
                ((a0_2) second).setValue(LoginStep.LOGIN);
                ((a0_2) third).setValue(null);
                ((a0_2) first).setValue(null);
                return y1.m_2.a;
            }
        }
    }
}
