/*
 * Shares TextLabel instances created once at class load, most of them kind 2 slots that draw
 * nothing. The rest draw their resource as text, except n, the only kind 1 entry, whose
 * settings_title resource becomes an icon's description.
 */
package app.ui2;

/**
 * Label lambdas that ThemeTextStyles wraps (the doc of each names its textStyleN): the printer form's fields and the top bars.
 * Entries no screen reads draw nothing.
 */
public abstract class n0_2 {
    /**
     * Kind 2 with resource 0: TextLabel draws nothing, so any slot handed j, D, f, u or C stays
     * blank.
     */
    public static final TextLabel j = new TextLabel(0, 2);
    public static final TextLabel D = new TextLabel(0, 2);
    public static final TextLabel f = new TextLabel(0, 2);
    public static final TextLabel u = new TextLabel(0, 2);
    public static final TextLabel C = new TextLabel(0, 2);
    /** textStyle15. */
    public static final TextLabel G_3 = new TextLabel(com.gartalin.print.R.string.app_name, 0);
    /** textStyle16. */
    public static final TextLabel n = new TextLabel(com.gartalin.print.R.string.settings_title, 1);
    /**
     * y, o, v and p are empty slots as well.
     */
    public static final TextLabel y = new TextLabel(0, 2);
    public static final TextLabel o = new TextLabel(0, 2);
    public static final TextLabel v = new TextLabel(0, 2);
    public static final TextLabel p = new TextLabel(0, 2);
    /** textStyle42. */
    public static final TextLabel k = new TextLabel(com.gartalin.print.R.string.delete, 0);
    /**
     * Every field from x through l is an empty slot; to show a label, one needs kind 0 or 1 and a
     * resource id.
     */
    public static final TextLabel x = new TextLabel(0, 2);
    public static final TextLabel A = new TextLabel(0, 2);
    public static final TextLabel E = new TextLabel(0, 2);
    public static final TextLabel m = new TextLabel(0, 2);
    public static final TextLabel g = new TextLabel(0, 2);
    public static final TextLabel F = new TextLabel(0, 2);
    public static final TextLabel H = new TextLabel(0, 2);
    public static final TextLabel t = new TextLabel(0, 2);
    public static final TextLabel w = new TextLabel(0, 2);
    public static final TextLabel B = new TextLabel(0, 2);
    public static final TextLabel s = new TextLabel(0, 2);
    public static final TextLabel z = new TextLabel(0, 2);
    public static final TextLabel l = new TextLabel(0, 2);
    /** textStyle77. */
    public static final TextLabel h = new TextLabel(com.gartalin.print.R.string.printer_name, 0);
    /** textStyle78. */
    public static final TextLabel i = new TextLabel(com.gartalin.print.R.string.printer_name_hint, 0);
    /** textStyle79. */
    public static final TextLabel e = new TextLabel(com.gartalin.print.R.string.printer_key, 0);
    /** textStyle80. */
    public static final TextLabel q = new TextLabel(com.gartalin.print.R.string.printer_host, 0);
    /** textStyle82. */
    public static final TextLabel r_3 = new TextLabel(com.gartalin.print.R.string.printer_port, 0);
}
