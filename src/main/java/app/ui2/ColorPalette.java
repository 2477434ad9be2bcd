/*
 * Holds twelve palette colours, each made by c0.D.d from a literal in the static block, plus four
 * status aliases that copy existing entries: success is palette4, error palette9, muted palette11
 * and warning palette6.
 */
package app.ui2;

public abstract class ColorPalette {
    public static final long palette1;
    public static final long palette10;
    public static final long palette11;
    public static final long palette12;
    public static final long palette2;
    public static final long palette3;
    public static final long palette4;
    public static final long palette5;
    public static final long palette6;
    public static final long palette7;
    public static final long palette8;
    public static final long palette9;
    /** The names the settings sections read: status colours of the palette. */
    public static final long success;
    public static final long error;
    public static final long muted;
    public static final long warning;

    static {
        palette1 = c0.D.d(4279996368L);
        palette2 = c0.D.d(4283744243L);
        palette3 = c0.D.d(4292735741L);
        palette4 = c0.D.d(4281236786L);
        palette5 = c0.D.d(4293326058L);
        palette6 = c0.D.d(4293284096L);
        palette7 = c0.D.d(4294551589L);
        palette8 = c0.D.d(4294963424L);
        palette9 = c0.D.d(4291176488L);
        palette10 = c0.D.d(4294831338L);
        palette11 = c0.D.d(4284572001L);
        palette12 = c0.D.d(4293848814L);
        // The aliases must stay after the palette assignments, because reading a blank final by
        // its simple name before the block assigns it does not compile.
        success = palette4;
        error = palette9;
        muted = palette11;
        warning = palette6;
    }
}
