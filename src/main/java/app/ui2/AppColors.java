/*
 * Maps status and text roles onto ColorPalette entries, builds one G.P_2 scheme through G.S_2.e,
 * and ThemedContent passes content to G.k0_2.a together with that scheme. Its static fields read
 * ColorPalette, so that class is initialized first and its values are already set when they are
 * copied here.
 */
package app.ui2;

public abstract class AppColors {
    /** The status colours of the screens, each with the light container it sits on. */
    public static final long success = ColorPalette.palette4;
    public static final long successContainer = ColorPalette.palette5;
    public static final long info = ColorPalette.palette1;
    public static final long infoContainer = ColorPalette.palette3;
    public static final long warning = ColorPalette.palette6;
    public static final long warningContainer = ColorPalette.palette8;
    public static final long pending = ColorPalette.palette7;
    /**
     * Same value as warningContainer, so a change to palette8 changes both containers.
     */
    public static final long pendingContainer = ColorPalette.palette8;
    public static final long muted = ColorPalette.palette11;
    public static final long mutedContainer = ColorPalette.palette12;
    public static final long titleText = c0.D.d(4278203471L);
    public static final long secondaryText = ColorPalette.palette11;
    public static final long accent = ColorPalette.palette1;
    public static final long badgeBackground = ColorPalette.palette12;

    public static final G.P_2 colorScheme = G.S_2.e(ColorPalette.palette1, c0.q_2.c, ColorPalette.palette3, c0.D.d(4278203471L), ColorPalette.palette2, c0.D.d(4294309882L), c0.q_2.c, c0.D.d(4293981174L), ColorPalette.palette9, -4366384);

    public static final void ThemedContent(R.d_2 content, J.p_2 composer, int i) {
        composer.T(312350505);
        // Skips only when i & 3 equals 2 and composer.x() is true; for example i = 6 gives 2 and
        // may skip, while i = 7 gives 3 and always draws.
        if ((i & 3) == 2 && composer.x()) {
            composer.N();
        } else {
            G.k0_2.a(colorScheme, null, null, content, composer, 3078);
        }
        J.s0_2 scope = composer.r();
        // Runs on both branches, so the stored GuideOrThemeRestart always carries the same content
        // and i that this call received.
        if (scope != null) {
            scope.d = new GuideOrThemeRestart(content, i, 3);
        }
    }
}
