package app.ui2;

/**
 * Label lambdas that ThemeTextStyles wraps (the doc of each names its textStyleN): the account form's fields.
 * Entries no screen reads draw nothing.
 */
public abstract class p0_2 {
    public static final TextLabel e = new TextLabel(0, 2);
    public static final TextLabel j = new TextLabel(0, 2);
    /** textStyle69. */
    public static final TextLabel f = new TextLabel(com.gartalin.print.R.string.email, 0);
    /** textStyle70. */
    public static final TextLabel i = new TextLabel(com.gartalin.print.R.string.password, 0);
    public static final TextLabel g = new TextLabel(0, 2);
    /** textStyle81. */
    public static final TextLabel h = new TextLabel(com.gartalin.print.R.string.printer_host_hint, 0);
}
