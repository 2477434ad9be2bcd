package app.ui2;

import static org.junit.Assert.assertTrue;

import com.gartalin.print.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ui.tree.Screen;

/** The app's screens as MainActivity shows them, driven through the screen tree. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    @Test
    public void signInScreenShowsTheLoginForm() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screen screen = Screen.of(activity);
        System.out.println(screen.dump());
        assertTrue(screen.texts().contains("Sign in"));
    }
}
