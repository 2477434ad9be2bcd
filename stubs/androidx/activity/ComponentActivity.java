// Stands in for androidx.activity.ComponentActivity: an Activity that setContent can show a
// composed screen in (see androidx.activity.compose.setContent and ui.tree.Screen), whose
// BackHandlers get back before the activity does.
package androidx.activity;

public class ComponentActivity extends android.app.Activity {
    @Override
    public void onBackPressed() {
        ui.tree.Screen screen = ui.tree.Screen.of(this);
        if (screen == null || !screen.handleBack()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        ui.tree.Screen.forget(this);
        super.onDestroy();
    }
}
