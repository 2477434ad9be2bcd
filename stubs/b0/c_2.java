// Stands in for kotlin's listOf(element) (s) and Compose's LazyColumn (b), and holds two of the
// app's helpers the screens call under this obfuscated class: m, the first readiness problem, and
// w, the user text of a test error (obfuscated b0.c_2).
package b0;

import android.content.Context;
import android.os.Build;
import android.os.PowerManager;

public class c_2 {
    /** listOf(element). */
    public static java.util.List s(Object element) {
        return java.util.Collections.singletonList(element);
    }

    /**
     * LazyColumn: collects the items content adds and composes every one (the tree shows the
     * whole list). Keyed items sit in groups of their keys, so their slots follow them.
     */
    public static void b(int changed, int defaults, J.p_2 composer, L1.c_2 content, Object state, Object modifier,
            Object reverseLayout, Object verticalAlignment, Object verticalArrangement, Object contentPadding,
            Object flingBehavior, boolean userScrollEnabled) {
        composer.T(-1052374137);
        t.f_2 scope = new t.f_2();
        content.h(scope);
        t.c_2 itemScope = new t.c_2();
        composer.inside(composer.newNode("list"), 0, () -> {
            for (F1.f_2 interval : scope.a.intervals) {
                for (int index = 0; index < interval.count; index++) {
                    Object key = interval.d == null ? null : interval.d.h(index);
                    composer.S(key == null ? -1 : key.hashCode());
                    if (interval.d == null) {
                        composer.slot(interval.f, itemScope);
                    } else {
                        ((R.d_2) interval.f).item(itemScope, index, composer, 0);
                    }
                    composer.p(false);
                }
            }
        });
        composer.r();
    }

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
