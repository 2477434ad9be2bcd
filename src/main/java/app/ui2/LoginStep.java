/*
 * Three constants whose ordinals follow declaration order: LOGIN 0, OUTLETS 1, KEY 2.
 */
package app.ui2;

public enum LoginStep {
    LOGIN,
    OUTLETS,
    KEY;

    LoginStep() {
    }
}
