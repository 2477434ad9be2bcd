package app.ui2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ui.tree.Node;
import ui.tree.Screen;

/** The screens' composables as a composition pass runs them: what they show and what typing keeps. */
@RunWith(RobolectricTestRunner.class)
public class ScreenComposablesTest {
    @Test
    public void noticeCardShowsItsTitleAndMessage() {
        Screen screen = new Screen(RuntimeEnvironment.getApplication(), () -> {
            ScreenComposables.NoticeCard("Paper low", "Refill the kitchen printer", AppColors.warning,
                    AppColors.warningContainer, J.p_2.current(), 3456);
            return kotlin.Unit.INSTANCE;
        });
        screen.recompose();
        assertTrue(screen.texts().containsAll(List.of("Paper low", "Refill the kitchen printer")));
    }

    @Test
    public void typedHostSurvivesTheNextPass() {
        J.a0_2 host = J.b_2.o("");
        StatusContentLambda form = new StatusContentLambda(null, "NETWORK", null, J.b_2.o("Kitchen"), J.b_2.o(""),
                host, J.b_2.o("9100"), J.b_2.o(Boolean.TRUE), J.b_2.o(null));
        Screen screen = new Screen(RuntimeEnvironment.getApplication(), () -> form.g(J.p_2.current(), 0));
        screen.recompose();
        // Name, label, host and port, in that order.
        List<Node> fields = fields(screen);
        assertEquals(4, fields.size());
        assertTrue(screen.type(fields.get(2).text, "192.168.1.50"));
        screen.recompose();
        assertEquals("192.168.1.50", fields(screen).get(2).value);
        assertEquals("192.168.1.50", host.getValue());
        assertEquals("Kitchen", fields(screen).get(0).value);
    }

    private static List<Node> fields(Screen screen) {
        return screen.root().all().stream().filter(node -> "field".equals(node.kind)).collect(Collectors.toList());
    }
}
