package app.ui2;

/**
 * Label lambdas that ThemeTextStyles wraps (the doc of each names its textStyleN): dialog and card buttons.
 * Entries no screen reads draw nothing.
 */
public abstract class o0_2 {
    public static final TextLabel l = new TextLabel(0, 2);
    public static final TextLabel n = new TextLabel(0, 2);
    public static final TextLabel e = new TextLabel(0, 2);
    /** textStyle21. */
    public static final TextLabel k = new TextLabel(com.gartalin.print.R.string.settings_title, 0);
    public static final TextLabel g = new TextLabel(0, 2);
    /** textStyle27. */
    public static final TextLabel q = new TextLabel(com.gartalin.print.R.string.delete, 0);
    /** textStyle28. */
    public static final TextLabel m = new TextLabel(com.gartalin.print.R.string.allow_usb, 0);
    public static final TextLabel s = new TextLabel(0, 2);
    public static final TextLabel f = new TextLabel(0, 2);
    public static final TextLabel p = new TextLabel(0, 2);
    public static final TextLabel j = new TextLabel(0, 2);
    /** textStyle37. */
    public static final TextLabel i = new TextLabel(com.gartalin.print.R.string.pair, 0);
    /** textStyle41. */
    public static final TextLabel r = new TextLabel(com.gartalin.print.R.string.cancel, 0);
    /** textStyle54. */
    public static final TextLabel o = new TextLabel(com.gartalin.print.R.string.cancel, 0);
    /** textStyle60. */
    public static final TextLabel h = new TextLabel(com.gartalin.print.R.string.cancel, 0);
    /** textStyle75. */
    public static final TextLabel t = new TextLabel(com.gartalin.print.R.string.save, 0);
}
