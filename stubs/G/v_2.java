// Stands in for androidx.compose.material3.ButtonDefaults (obfuscated G.v_2): a is the default
// button colours of a scheme.
package G;

public class v_2 {
    public static u_2 a(P_2 scheme) {
        return new u_2(scheme.a, scheme.b, c0.q_2.b(0.12F, S_2.ON_SURFACE), c0.q_2.b(0.38F, S_2.ON_SURFACE));
    }
}
