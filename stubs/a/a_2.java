// Stands in for several Compose statics sharing one obfuscated class (a.a_2): sp (L), the Warning,
// Info and List icons (C, M, H), painterResource (T) and rememberSaveable (X).
package a;

import kotlin.jvm.functions.Function0;
import java.util.Arrays;

public class a_2 {
    private static i0.f_2 warning;
    private static i0.f_2 info;
    private static i0.f_2 list;

    /** Int.sp: a TextUnit packed as its unit (sp) and float value. */
    public static long L(int value) {
        return 0x100000000L | (Float.floatToRawIntBits((float) value) & 0xFFFFFFFFL);
    }

    private static i0.f_2 icon(String name) {
        return new i0.e_2(name, 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96).b();
    }

    /** Icons.Filled.Warning. */
    public static i0.f_2 C() {
        if (warning == null) {
            warning = icon("Filled.Warning");
        }
        return warning;
    }

    /** Icons.Filled.Info. */
    public static i0.f_2 M() {
        if (info == null) {
            info = icon("Filled.Info");
        }
        return info;
    }

    /** Icons.Filled.List. */
    public static i0.f_2 H() {
        if (list == null) {
            list = icon("Filled.List");
        }
        return list;
    }

    /** painterResource(id): the painter of a drawable of the activity's resources (drawn by none). */
    public static h0.b_2 T(int id, J.p_2 composer) {
        composer.context.getResources().getDrawable(id, composer.context.getTheme());
        return new h0.b_2();
    }

    /**
     * rememberSaveable(inputs, saver, init): remembered in its slot, made again by init when the
     * inputs change.
     */
    public static Object X(Object[] inputs, Object saver, Function0 init, J.p_2 composer, int changed, int defaults) {
        Object held = composer.H();
        if (held instanceof Object[] && Arrays.equals((Object[]) ((Object[]) held)[0], inputs)) {
            return ((Object[]) held)[1];
        }
        Object value = init.invoke();
        composer.c0(new Object[] {inputs, value});
        return value;
    }
}
