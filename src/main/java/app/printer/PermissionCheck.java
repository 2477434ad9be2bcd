package app.printer;

import kotlin.jvm.functions.Function0;

/**
 * One row of the permissions checklist: whether the permission is in place, the texts shown when
 * it is and when it is not, and the action behind the row's fix button.
 */
public final class PermissionCheck {
    public final boolean granted;
    public final int grantedText;
    public final int missingText;
    public final Function0 fix;

    public PermissionCheck(boolean granted, int grantedText, int missingText, Function0 fix) {
        this.granted = granted;
        this.grantedText = grantedText;
        this.missingText = missingText;
        this.fix = fix;
    }
}
