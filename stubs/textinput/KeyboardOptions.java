// Stands in for androidx.compose.foundation.text.KeyboardOptions under a readable name: a y.S_2.
package textinput;

public final class KeyboardOptions extends y.S_2 {
    public KeyboardOptions(int keyboardType, int defaults) {
        super(keyboardType, defaults);
    }
}
