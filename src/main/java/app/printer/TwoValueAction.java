package app.printer;

import kotlin.text.Regex;
import kotlin.jvm.functions.Function0;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

import com.gartalin.print.MainActivity;

import app.agent.EscPosStatus;

/**
 * Function0 lambdas over two captured values; kind picks the body. 0: the first regex match of
 * (Regex regex, input) or null, the seed of PrinterProbe's match sequence. 1: ESC/POS status over
 * a Bluetooth connection (out, in). 2: ESC/POS status over a TCP socket (socket, out). 3: a dialog's
 * dismiss, ignored while loading is true (onDismiss, loading). 6: the settings screen's install
 * button, which offers the release in the update dialog (activity, release).
 */
public final class TwoValueAction implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public TwoValueAction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        try {
            switch (kind) {
                case 0: {
                    CharSequence input = (CharSequence) second;
                    java.util.regex.Matcher matcher = ((Regex) first).toPattern().matcher(input);
                    return matcher.find(0) ? new U1.f_2(matcher, input) : null;
                }
                case 1:
                    // The Bluetooth stream has no read timeout, so replies are polled (kind 0).
                    return EscPosStatus.readStatus(new StreamWriteAction((OutputStream) first, 0),
                            new StreamReadAction((InputStream) second, 0));
                case 2: {
                    Socket socket = (Socket) first;
                    // A reply that does not come within the timeout reads as none (kind 1).
                    socket.setSoTimeout(1500);
                    return EscPosStatus.readStatus(new StreamWriteAction((OutputStream) second, 0),
                            new StreamReadAction(socket.getInputStream(), 1));
                }
                case 3:
                    // A dismiss (outside tap or back) while the request runs is dropped.
                    if (!((Boolean) ((J.a0_2) second).getValue())) {
                        ((Function0) first).invoke();
                    }
                    return y1.m_2.a;
                default:
                    ((MainActivity) first).setPairingState(new UpdateAvailable(((UpdateManifest) second).versionName));
                    return y1.m_2.a;
            }
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
