// Stands in for the MatchResult::next function of kotlin.text.Regex.findAll (obfuscated U1.h_2;
// the instance is U1.h_2.l).
package U1;

import kotlin.jvm.functions.Function1;

public final class h_2 implements Function1 {
    public static final h_2 l = new h_2();

    @Override
    public Object invoke(Object match) {
        return ((f_2) match).next();
    }
}
