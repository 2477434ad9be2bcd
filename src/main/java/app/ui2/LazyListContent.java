/*
 * Fills a LazyColumn scope by passing it, with the activity and index, to
 * ScreenComposables.printerListItems and returns the unit value.
 */
package app.ui2;

import kotlin.jvm.functions.Function1;
import com.gartalin.print.MainActivity;

public final class LazyListContent implements Function1 {
    public final MainActivity activity;
    public final int index;

    public LazyListContent(MainActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj) {
        t.f_2 $this$LazyColumn = (t.f_2) obj;
        M1.k_2.e($this$LazyColumn, "$this$LazyColumn");
        ScreenComposables.printerListItems($this$LazyColumn, this.activity, this.index);
        return y1.m_2.a;
    }
}
