// Stands in for androidx.compose.ui StringResources (stringResource Y, Z), Modifier.clip (t) and
// the CheckCircle icon (F) (obfuscated m0.c_2); e is the static the files cache their Refresh
// icon in.
package m0;

public class c_2 {
    public static i0.f_2 e;
    private static i0.f_2 checkCircle;

    /** stringResource(id): read through the activity's resources, so the chosen language shows. */
    public static String Y(int id, J.p_2 composer) {
        return composer.context.getResources().getString(id);
    }

    /** stringResource(id, args). */
    public static String Z(int id, Object[] args, J.p_2 composer) {
        return composer.context.getResources().getString(id, args);
    }

    /** Modifier.clip(shape): nothing is drawn, so the modifier is unchanged. */
    public static V.p_2 t(V.p_2 modifier, Object shape) {
        return modifier;
    }

    /** Icons.Filled.CheckCircle. */
    public static i0.f_2 F() {
        if (checkCircle == null) {
            checkCircle = new i0.e_2("Filled.CheckCircle", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96).b();
        }
        return checkCircle;
    }
}
