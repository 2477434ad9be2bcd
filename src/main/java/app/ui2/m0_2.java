/*
 * Shares one TextLabel per field, created once when the class loads, so screens pass these
 * instances instead of building labels. A field either draws a string resource as text (kind 0) or
 * is an empty slot (kind 2 with resource 0). Several fields carry the same resource, cancel four
 * times and close three times, yet stay separate objects.
 */
package app.ui2;

/**
 * Label lambdas that ThemeTextStyles wraps (the doc of each names its textStyleN): dialog
 * buttons and the printer rows' buttons.
 * Entries no screen reads draw nothing.
 */
public abstract class m0_2 {
    /**
     * Kind 2: TextLabel looks up no text and draws nothing, so any slot given h, H, F or y stays
     * blank.
     */
    public static final TextLabel h = new TextLabel(0, 2);
    public static final TextLabel H = new TextLabel(0, 2);
    public static final TextLabel F = new TextLabel(0, 2);
    public static final TextLabel y = new TextLabel(0, 2);
    /** textStyle11. */
    public static final TextLabel o = new TextLabel(com.gartalin.print.R.string.close, 0);
    /**
     * k, m and i are empty slots too; a slot given one shows no text.
     */
    public static final TextLabel k = new TextLabel(0, 2);
    /** textStyle18. */
    public static final TextLabel A = new TextLabel(com.gartalin.print.R.string.open_settings, 0);
    public static final TextLabel m = new TextLabel(0, 2);
    public static final TextLabel i = new TextLabel(0, 2);
    /** textStyle25. */
    public static final TextLabel v = new TextLabel(com.gartalin.print.R.string.test_print, 0);
    /** textStyle26. */
    public static final TextLabel s = new TextLabel(com.gartalin.print.R.string.edit, 0);
    /**
     * q, f and z are empty slots; turning one into a label needs kind 0 or 1 with a resource id,
     * since kind 2 never reads text.
     */
    public static final TextLabel q = new TextLabel(0, 2);
    public static final TextLabel f = new TextLabel(0, 2);
    public static final TextLabel z = new TextLabel(0, 2);
    /** textStyle36. */
    public static final TextLabel p = new TextLabel(com.gartalin.print.R.string.ok, 0);
    /** textStyle38. */
    public static final TextLabel B = new TextLabel(com.gartalin.print.R.string.cancel, 0);
    /** textStyle44. */
    public static final TextLabel n = new TextLabel(com.gartalin.print.R.string.close, 0);
    /** textStyle47. */
    public static final TextLabel g = new TextLabel(com.gartalin.print.R.string.cancel, 0);
    /** textStyle49. */
    public static final TextLabel G_3 = new TextLabel(com.gartalin.print.R.string.bluetooth_settings, 0);
    /** textStyle50. */
    public static final TextLabel t = new TextLabel(com.gartalin.print.R.string.cancel, 0);
    public static final TextLabel l = new TextLabel(0, 2);
    /** textStyle55. */
    public static final TextLabel e = new TextLabel(com.gartalin.print.R.string.stop, 0);
    /** textStyle56. */
    public static final TextLabel E = new TextLabel(com.gartalin.print.R.string.cancel, 0);
    /** textStyle59. */
    public static final TextLabel r_3 = new TextLabel(2131296510, 0);
    /** textStyle63. */
    public static final TextLabel j = new TextLabel(com.gartalin.print.R.string.install, 0);
    /** textStyle64. */
    public static final TextLabel x_3 = new TextLabel(com.gartalin.print.R.string.later, 0);
    /**
     * u, D_2 and w, the last entries, are empty slots as well.
     */
    public static final TextLabel u = new TextLabel(0, 2);
    public static final TextLabel D_2 = new TextLabel(0, 2);
    /** textStyle73. */
    public static final TextLabel C = new TextLabel(com.gartalin.print.R.string.close, 0);
    public static final TextLabel w = new TextLabel(0, 2);
}
