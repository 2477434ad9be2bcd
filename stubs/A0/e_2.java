// Stands in for kotlin.NoWhenBranchMatchedException (obfuscated A0.e_2), extending it.
package A0;

public final class e_2 extends kotlin.NoWhenBranchMatchedException {
}
