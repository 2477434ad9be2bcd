// Stands in for the MatchResult::next function of kotlin.text.Regex.findAll (obfuscated U1.h_2;
// the instance is U1.h_2.l).
package U1;

public final class h_2 implements L1.c_2 {
    public static final h_2 l = new h_2();

    @Override
    public Object h(Object match) {
        return ((f_2) match).next();
    }
}
