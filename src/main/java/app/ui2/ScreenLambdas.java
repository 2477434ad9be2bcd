/*
 * Creates each slot once, when the class loads, as an R.d_2 holding its own integer, false and a
 * TextLabel, so screens reuse one instance rather than building new ones. The TextLabel kind
 * decides the output: 0 draws the string resource as text, 1 as an icon's description, and 2 draws
 * nothing.
 */
package app.ui2;

/**
 * The fixed pieces of the screens and dialogs: titles, texts, button labels and list items that
 * take nothing from their caller. The confirm slots of dialogs whose choice is made in the body
 * are left empty.
 */
public abstract class ScreenLambdas {
    public static final R.d_2 printersHeader = new R.d_2(-1650129536, false, new TextLabel(2131296469, 0));
    public static final R.d_2 emptyJobs = new R.d_2(1907334413, false, new TextLabel(2131296463, 0));
    public static final R.d_2 infoListTitle = new R.d_2(-289064474, false, new TextLabel(com.gartalin.print.R.string.guide_title, 0));
    public static final R.d_2 accountFormTitle = new R.d_2(1468713213, false, new TextLabel(com.gartalin.print.R.string.dashboard_title, 0));
    /**
     * Some entries use raw resource numbers instead of named R.string fields; they draw whatever
     * those ids resolve to.
     */
    public static final R.d_2 confirmDialogTitle = new R.d_2(-1297437770, false, new TextLabel(2131296327, 0));
    /**
     * Kind 2 with resource 0 fills the slot while drawing nothing, because TextLabel reads text
     * only for kinds 0 and 1; infoDialogConfirm and noticeDialogConfirm work the same way.
     */
    public static final R.d_2 appInfoConfirm = new R.d_2(-2122006393, false, new TextLabel(0, 2));
    public static final R.d_2 appInfoTitle = new R.d_2(1262458504, false, new TextLabel(2131296257, 0));
    public static final R.d_2 infoDialogConfirm = new R.d_2(-863611255, false, new TextLabel(0, 2));
    public static final R.d_2 infoDialogTitle = new R.d_2(446130194, false, new TextLabel(com.gartalin.print.R.string.usb_printers, 0));
    public static final R.d_2 noticeDialogConfirm = new R.d_2(1599006103, false, new TextLabel(0, 2));
    public static final R.d_2 noticeDialogTitle = new R.d_2(-1030474560, false, new TextLabel(com.gartalin.print.R.string.bluetooth_printers, 0));
    /**
     * Field names do not match the strings: signOutTitle and signOutText draw the no_bluetooth
     * strings, clearTitle and clearText the stop_agent ones, so pick entries by resource.
     */
    public static final R.d_2 signOutTitle = new R.d_2(-504817617, false, new TextLabel(com.gartalin.print.R.string.no_bluetooth_title, 0));
    public static final R.d_2 signOutText = new R.d_2(1917306474, false, new TextLabel(com.gartalin.print.R.string.no_bluetooth_text, 0));
    public static final R.d_2 clearTitle = new R.d_2(-733051292, false, new TextLabel(com.gartalin.print.R.string.stop_agent_title, 0));
    public static final R.d_2 clearText = new R.d_2(1325466947, false, new TextLabel(com.gartalin.print.R.string.stop_agent_text, 0));
    public static final R.d_2 resetTitle = new R.d_2(-1937700290, false, new TextLabel(2131296510, 0));
    public static final R.d_2 resetText = new R.d_2(-173268133, false, new TextLabel(2131296512, 0));
    public static final R.d_2 titledDialogText = new R.d_2(813624706, false, new TextLabel(com.gartalin.print.R.string.update_restart_text, 0));
    /**
     * switchModeLabel draws pair_with_key and toggleButtonLabel draws about_app.
     */
    public static final R.d_2 switchModeLabel = new R.d_2(-1398813539, false, new TextLabel(com.gartalin.print.R.string.pair_with_key, 0));
    public static final R.d_2 toggleButtonLabel = new R.d_2(1147302918, false, new TextLabel(com.gartalin.print.R.string.about_app, 0));
    public static final R.d_2 pairingDialogTitle = new R.d_2(-47266227, false, new TextLabel(2131296495, 0));
    /**
     * Kind 1: the resource becomes an icon's description rather than visible text.
     */
    public static final R.d_2 toggleIcon = new R.d_2(2102955313, false, new TextLabel(2131296340, 1));
    public static final R.d_2 statusButtonContent = new R.d_2(-820911734, false, new TextLabel(com.gartalin.print.R.string.start_agent, 0));
    public static final R.d_2 stopButtonContent = new R.d_2(-820911735, false, new TextLabel(com.gartalin.print.R.string.stop_agent, 0));
}
