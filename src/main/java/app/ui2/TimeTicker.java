package app.ui2;

import kotlin.jvm.functions.Function2;
import com.gartalin.print.MainActivity;

/**
 * The dashboard's clock: while the screen shows, puts the current time into its state once a
 * second (a LaunchedEffect block; it ends when the effect's thread is interrupted).
 */
public final class TimeTicker implements Function2 {
    public final MainActivity activity;
    public final J.a0_2 now;
    public final Object continuation;

    public TimeTicker(MainActivity activity, J.a0_2 now, Object continuation) {
        this.activity = activity;
        this.now = now;
        this.continuation = continuation;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        try {
            while (true) {
                Thread.sleep(1000);
                long time = System.currentTimeMillis();
                activity.mainHandler.post(() -> now.setValue(time));
            }
        } catch (InterruptedException e) {
            return y1.m_2.a;
        }
    }
}
