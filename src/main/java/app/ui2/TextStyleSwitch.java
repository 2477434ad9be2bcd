/*
 * One Function2 serves eleven cases. variant picks an R.d_2 from ThemeTextStyles and passes it to
 * H0_2.h, with $content as the first argument and every other argument the same in every case.
 * Each case casts the composer, may skip by calling composer.N(), and always returns y1.m_2.a.
 * Variants 0 to 9 each have their own entry, and any other value, negative or above 9, takes
 * textStyle44.
 */
package app.ui2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import G.H0_2;

public final class TextStyleSwitch implements Function2 {
    /**
     * Passed untouched as the first argument of H0_2.h; this class never invokes it itself.
     */
    public final Function0 $content;
    /**
     * Fixed at construction and read on every invoke, so one instance always takes the same case.
     */
    public final int variant;

    public TextStyleSwitch(Function0 content, int variant) {
        this.variant = variant;
        this.$content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Variant 0 gives textStyle73, 1 gives 47, 2 gives 50, 3 gives 54, 4 gives 56, 5 gives 36,
        // 6 gives 60, 7 gives 64, 8 gives 38 and 9 gives 41; anything else gives 44. For example,
        // variant 3 draws textStyle54 and variant 12 falls to the default.
        switch (this.variant) {
            case 0: {
                J.p_2 composer = (J.p_2) composerArg;
                // Same skip test in every case. A changedArg of 2 or 6 gives 2 after & 3, so
                // composer.x() decides; 0, 1 or 3 never skip. A null changedArg throws
                // NullPointerException at intValue.
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.x()) {
                    composer.N();
                } else {
                    R.d_2 buttonContent = ThemeTextStyles.textStyle73;
                    // 805306368 and 510 are passed unchanged in every case; only the content
                    // argument differs between branches.
                    H0_2.h(this.$content, null, false, null, null, null, buttonContent, composer, 805306368, 510);
                }
                return y1.m_2.a;
            }
            // Cases differ only in the ThemeTextStyles field they read, so editing one branch's
            // skip test leaves the others as they were.
            case 1: {
                J.p_2 composer = (J.p_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.x()) {
                    composer.N();
                } else {
                    R.d_2 buttonContent = ThemeTextStyles.textStyle47;
                    H0_2.h(this.$content, null, false, null, null, null, buttonContent, composer, 805306368, 510);
                }
                return y1.m_2.a;
            }
            case 2: {
                J.p_2 composer = (J.p_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.x()) {
                    composer.N();
                } else {
                    R.d_2 buttonContent = ThemeTextStyles.textStyle50;
                    H0_2.h(this.$content, null, false, null, null, null, buttonContent, composer, 805306368, 510);
                }
                return y1.m_2.a;
            }
            case 3: {
                J.p_2 composer = (J.p_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.x()) {
                    composer.N();
                } else {
                    R.d_2 buttonContent = ThemeTextStyles.textStyle54;
                    H0_2.h(this.$content, null, false, null, null, null, buttonContent, composer, 805306368, 510);
                }
                return y1.m_2.a;
            }
            case 4: {
                J.p_2 composer = (J.p_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.x()) {
                    composer.N();
                } else {
                    R.d_2 buttonContent = ThemeTextStyles.textStyle56;
                    H0_2.h(this.$content, null, false, null, null, null, buttonContent, composer, 805306368, 510);
                }
                return y1.m_2.a;
            }
            case 5: {
                J.p_2 composer = (J.p_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.x()) {
                    composer.N();
                } else {
                    R.d_2 buttonContent = ThemeTextStyles.textStyle36;
                    H0_2.h(this.$content, null, false, null, null, null, buttonContent, composer, 805306368, 510);
                }
                return y1.m_2.a;
            }
            case 6: {
                J.p_2 composer = (J.p_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.x()) {
                    composer.N();
                } else {
                    R.d_2 buttonContent = ThemeTextStyles.textStyle60;
                    H0_2.h(this.$content, null, false, null, null, null, buttonContent, composer, 805306368, 510);
                }
                return y1.m_2.a;
            }
            case 7: {
                J.p_2 composer = (J.p_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.x()) {
                    composer.N();
                } else {
                    R.d_2 buttonContent = ThemeTextStyles.textStyle64;
                    H0_2.h(this.$content, null, false, null, null, null, buttonContent, composer, 805306368, 510);
                }
                return y1.m_2.a;
            }
            case 8: {
                J.p_2 composer = (J.p_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.x()) {
                    composer.N();
                } else {
                    R.d_2 buttonContent = ThemeTextStyles.textStyle38;
                    H0_2.h(this.$content, null, false, null, null, null, buttonContent, composer, 805306368, 510);
                }
                return y1.m_2.a;
            }
            case 9: {
                J.p_2 composer = (J.p_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.x()) {
                    composer.N();
                } else {
                    R.d_2 buttonContent = ThemeTextStyles.textStyle41;
                    H0_2.h(this.$content, null, false, null, null, null, buttonContent, composer, 805306368, 510);
                }
                return y1.m_2.a;
            }
            // Catches every variant outside 0 to 9, so an out-of-range value draws textStyle44
            // instead of failing.
            default: {
                J.p_2 composer = (J.p_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.x()) {
                    composer.N();
                } else {
                    R.d_2 buttonContent = ThemeTextStyles.textStyle44;
                    H0_2.h(this.$content, null, false, null, null, null, buttonContent, composer, 805306368, 510);
                }
                return y1.m_2.a;
            }
        }
    }
}
