// Stands in for kotlin.Triple (obfuscated y1.k_2): first, second and third are d, e and f.
package y1;

public final class k_2 {
    public final Object d;
    public final Object e;
    public final Object f;

    public k_2(Object first, Object second, Object third) {
        this.d = first;
        this.e = second;
        this.f = third;
    }
}
