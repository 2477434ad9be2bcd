/*
 * Builds a fingerprint for a printer host from up to three queries, and a failure in any of them
 * does not stop the rest. The first query gives mac, serial and model, and a fallback fills the
 * mac slot when that query gave none. A detailed status query runs only when deep is requested and
 * no serial came back. The answers are merged field by field into one DeviceFingerprint.
 */
package app.agent;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function3;

// Identification is best-effort: any failed query counts as no answer, and a
// printer that gives nothing identifying yields null.
public final class FingerprintIdentifier extends FunctionReferenceImpl implements Function3 {

    public FingerprintIdentifier(int arity, Object receiver, Class owner, String name, String signature,
                                 int flags, int mode) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object hostArg, Object portArg, Object deepArg) {
        String host = (String) hostArg;
        int port = ((Number) portArg).intValue();
        boolean deep = (Boolean) deepArg;
        DeviceFingerprint quick;
        try {
            quick = PrinterProbe.querySnmp(host);
        } catch (Throwable e) {
            quick = null;
        }
        String mac = quick != null ? quick.mac : null;
        if (mac == null) {
            try {
                mac = PrinterProbe.fetchHttpTitle(host);
            } catch (Throwable e) {
                mac = null;
            }
        }
        String serial = quick != null ? quick.serial : null;
        String deviceId = quick != null ? quick.model : null;
        DeviceFingerprint result = new DeviceFingerprint(mac, serial, deviceId);
        if (deep && serial == null) {
            DeviceFingerprint detailed;
            try {
                detailed = PrinterProbe.queryStatus(host, port);
            } catch (Throwable e) {
                detailed = null;
            }
            if (detailed != null) {
                // The quick query's model is kept, and the detailed answer fills the model only
                // when it is missing. The mac stays from the first pass and the serial comes from
                // the detailed answer.
                String keptId = result.model == null ? detailed.model : result.model;
                result = new DeviceFingerprint(result.mac, detailed.serial, keptId);
            }
        }
        // A result with no mac, no serial and no model gives null.
        return result.hasIdentity() || result.model != null ? result : null;
    }
}
