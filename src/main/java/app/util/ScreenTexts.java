package app.util;

import android.content.Context;
import android.os.Build;
import android.os.PowerManager;

import com.gartalin.print.R;

/** Texts the screens show: the first readiness problem and the user text of a test error. */
public final class ScreenTexts {
    /**
     * The first readiness problem, as the text the permission checklist shows for it, or null:
     * battery optimisation, auto-revoke on API 30+, installing updates, notifications on API 33+.
     */
    public static String readinessProblem(Context context) {
        PowerManager power = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        int missing = 0;
        if (!power.isIgnoringBatteryOptimizations(context.getPackageName())) {
            missing = R.string.battery_missing;
        } else if (Build.VERSION.SDK_INT >= 30 && !context.getPackageManager().isAutoRevokeWhitelisted()) {
            missing = R.string.hibernation_missing;
        } else if (!context.getPackageManager().canRequestPackageInstalls()) {
            missing = R.string.install_missing;
        } else if (Build.VERSION.SDK_INT >= 33
                && context.checkSelfPermission("android.permission.POST_NOTIFICATIONS") != 0) {
            missing = R.string.notifications_missing;
        }
        return missing == 0 ? null : context.getString(missing);
    }

    /** The user text of a test or probe error: its first line, trimmed. */
    public static String errorLine(Context context, String error) {
        String line = error.trim();
        int end = line.indexOf('\n');
        return end < 0 ? line : line.substring(0, end).trim();
    }
}
