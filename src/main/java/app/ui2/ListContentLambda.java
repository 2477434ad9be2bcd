/*
 * Fills a lazy column scope in three steps: the printer list items for the activity and index,
 * then one item built from PairingSectionContent over items, then the job list items for the same
 * list. The calls run in this order, so the entries are added in this order.
 */
package app.ui2;

import kotlin.jvm.functions.Function1;
import com.gartalin.print.MainActivity;

import java.util.List;

public final class ListContentLambda implements Function1 {
    public final MainActivity activity;
    public final int index;
    public final List items;

    public ListContentLambda(MainActivity activity, int index, List items) {
        this.activity = activity;
        this.index = index;
        this.items = items;
    }

    @Override
    public final Object invoke(Object o) {
        t.f_2 lazyScope = (t.f_2) o;
        M1.k_2.e(lazyScope, "$this$LazyColumn");
        MainActivity activity = this.activity;
        ScreenComposables.printerListItems(lazyScope, activity, this.index);
        List items = this.items;
        // Variant 1 of PairingSectionContent is used, and the same items list is shared with
        // jobListItems below.
        PairingSectionContent sectionContent = new PairingSectionContent(1, items);
        t.f_2.a(lazyScope, new R.d_2(-800800162, true, sectionContent));
        ScreenComposables.jobListItems(lazyScope, activity, items);
        return y1.m_2.a;
    }
}
