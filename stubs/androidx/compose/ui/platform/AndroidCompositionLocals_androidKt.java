// Stands in for androidx.compose.ui.platform.AndroidCompositionLocals_androidKt: LocalConfiguration,
// the android.content.res.Configuration the screen host provides (no default).
package androidx.compose.ui.platform;

public class AndroidCompositionLocals_androidKt {
    public static final J.R0_2 a = new J.R0_2(null);
}
