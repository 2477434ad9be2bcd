// Stands in for androidx.compose.ui.graphics.painter.Painter (obfuscated h0.b_2): what
// painterResource gives Image; inert, the stand-in draws nothing.
package h0;

public class b_2 {
}
