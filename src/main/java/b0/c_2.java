package b0;

import android.content.Context;
import android.os.Build;
import android.os.PowerManager;

/**
 * Two of the app's helpers the screens call under this obfuscated class: m, the first readiness
 * problem, and w, the user text of a test error. It extends the stand-in of the library statics
 * that share the class (stubs/b0/c_2Library.java), so b0.c_2.s and b0.c_2.b still reach them.
 */
public class c_2 extends c_2Library {
    /**
     * The first readiness problem, as the text the permission checklist shows for it, or null:
     * battery optimisation (battery_missing), auto-revoke on API 30+ (hibernation_missing),
     * installing updates (install_missing), notifications on API 33+ (notifications_missing).
     */
    public static String m(Context context) {
        PowerManager power = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        int missing = 0;
        if (!power.isIgnoringBatteryOptimizations(context.getPackageName())) {
            missing = 2131296277;
        } else if (Build.VERSION.SDK_INT >= 30 && !context.getPackageManager().isAutoRevokeWhitelisted()) {
            missing = 2131296338;
        } else if (!context.getPackageManager().canRequestPackageInstalls()) {
            missing = 2131296344;
        } else if (Build.VERSION.SDK_INT >= 33
                && context.checkSelfPermission("android.permission.POST_NOTIFICATIONS") != 0) {
            missing = 2131296437;
        }
        return missing == 0 ? null : context.getString(missing);
    }

    /** The user text of a test or probe error: its first line, trimmed. */
    public static String w(Context context, String error) {
        String line = error.trim();
        int end = line.indexOf('\n');
        return end < 0 ? line : line.substring(0, end).trim();
    }
}
