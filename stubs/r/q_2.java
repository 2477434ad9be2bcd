// Stands in for the Column measure policy (obfuscated r.q_2): inert, keeps what it was made from.
package r;

public final class q_2 implements s0.H_2 {
    public final c_2 verticalArrangement;
    public final V.f_2 horizontalAlignment;

    public q_2(c_2 verticalArrangement, V.f_2 horizontalAlignment) {
        this.verticalArrangement = verticalArrangement;
        this.horizontalAlignment = horizontalAlignment;
    }
}
