// Stands in for androidx.compose.material3.TypographyKt (obfuscated G.l1_2): a is
// LocalTypography.
package G;

public class l1_2 {
    public static final J.R0_2 a = new J.R0_2(material.TextColors::new);
}
