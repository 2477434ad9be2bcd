package session;

import android.content.pm.PackageInstaller;

/**
 * Install-session settings that exist from Android 12 (API 31) on; kept apart so that older
 * releases never load the calls.
 */
public final class SessionHelper {

    /** An update of this app by itself is installed without asking the user, where Android allows it. */
    public static void configure(PackageInstaller.SessionParams params) {
        params.setRequireUserAction(PackageInstaller.SessionParams.USER_ACTION_NOT_REQUIRED);
    }
}
