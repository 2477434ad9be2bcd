/*
 * Holds the shared label contents of the settings screen, each built once. Every field is an R.d_2
 * made from its own fixed integer, false and a TextLabel of one string resource.
 */
package app.ui2;

/** The labels of the settings sections' buttons and the settings top bar. */
public abstract class ButtonLabels {
    public static final R.d_2 fixPermissionLabel = new R.d_2(1306518001, false, new TextLabel(com.gartalin.print.R.string.fix_button, 0));
    /**
     * headerIcon and topBarIcon pass 1 as TextLabel's second argument, and every other label
     * passes 0. settings_title backs both headerIcon and topBarTitle, which differ only in that
     * argument.
     */
    public static final R.d_2 headerIcon = new R.d_2(-1544317254, false, new TextLabel(com.gartalin.print.R.string.settings_title, 1));
    public static final R.d_2 logActionLabel = new R.d_2(-1402164547, false, new TextLabel(com.gartalin.print.R.string.share_log, 0));
    public static final R.d_2 textActionLabel = new R.d_2(1029847122, false, new TextLabel(com.gartalin.print.R.string.cancel, 0));
    /**
     * printersPrimaryLabel names its string by a numeric resource id, whereas its two siblings use
     * guide_title and bluetooth_printers.
     */
    public static final R.d_2 printersPrimaryLabel = new R.d_2(-640213418, false, new TextLabel(2131296257, 0));
    public static final R.d_2 printersTextLabel = new R.d_2(772540811, false, new TextLabel(com.gartalin.print.R.string.guide_title, 0));
    public static final R.d_2 printersExtraLabel = new R.d_2(-1849012262, false, new TextLabel(com.gartalin.print.R.string.bluetooth_printers, 0));
    public static final R.d_2 addDeviceLabel = new R.d_2(388105407, false, new TextLabel(com.gartalin.print.R.string.add_button, 0));
    public static final R.d_2 topBarIcon = new R.d_2(-1210458736, false, new TextLabel(com.gartalin.print.R.string.back, 1));
    public static final R.d_2 topBarTitle = new R.d_2(152075521, false, new TextLabel(com.gartalin.print.R.string.settings_title, 0));
    public static final R.d_2 checkUpdatesLabel = new R.d_2(-27750873, false, new TextLabel(com.gartalin.print.R.string.check_updates, 0));
}
