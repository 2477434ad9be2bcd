// Stands in for androidx.compose.ui.platform.AndroidCompositionLocals_androidKt: LocalConfiguration,
// the android.content.res.Configuration of the activity the content is set in.
package androidx.compose.ui.platform;

public class AndroidCompositionLocals_androidKt {
    public static final J.R0_2 a = null;
}
