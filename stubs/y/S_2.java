// Stands in for androidx.compose.foundation.text.KeyboardOptions (obfuscated y.S_2), made with
// only its keyboard type given (the default mask covers the rest): 3 number, 5 uri, 6 email,
// 7 password.
package y;

public class S_2 {
    public final int keyboardType;

    public S_2(int keyboardType, int mask) {
        this.keyboardType = keyboardType;
    }
}
