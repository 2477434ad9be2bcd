// Stands in for androidx.activity.ComponentActivity: an Activity that setContent can show a
// composed screen in (see androidx.activity.compose.setContent and ui.tree.Screen).
package androidx.activity;

public class ComponentActivity extends android.app.Activity {
}
