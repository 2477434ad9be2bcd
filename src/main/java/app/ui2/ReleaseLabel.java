/*
 * Formats update_install with the release's versionName as its only argument and draws the result
 * as text.
 */
package app.ui2;

import kotlin.jvm.functions.Function3;
import app.printer.UpdateManifest;

/**
 * The install button's label, naming the release it installs (kind 3).
 */
public final class ReleaseLabel implements Function3 {
    public final int kind;
    public final UpdateManifest release;

    public ReleaseLabel(int kind, UpdateManifest release) {
        this.kind = kind;
        this.release = release;
    }

    @Override
    public final Object invoke(Object scope, Object composerObj, Object changed) {
        J.p_2 composer = (J.p_2) composerObj;
        // When changed masked with 0x11 equals 16 and composer.x() returns true, only composer.N()
        // runs and release is not read.
        if ((((Number) changed).intValue() & 0x11) == 16 && composer.x()) {
            composer.N();
        } else {
            // release must be non-null whenever this branch runs.
            G.c1_2.b(m0.c_2.Z(com.gartalin.print.R.string.update_install, new Object[]{release.versionName}, composer),
                    null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
        }
        return y1.m_2.a;
    }
}
