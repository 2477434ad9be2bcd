/*
 * Draws one of two card bodies, chosen by the constructor used: job is null for the dashboard body
 * and set for a job body. The dashboard path keeps one WebView in the value the composer holds and
 * loads route into it when it is built. Its WebViewClient clears refreshing when a page finishes,
 * and the progress line shows only while refreshing is true. The job path shows the title or id, a
 * status chip from style, the printer with the creation time, and the reason when one is set.
 */
package app.ui2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.printer.PrintJobEntry;

import com.gartalin.print.MainActivity;

/**
 * Two card bodies. The dashboard's: the dashboard URL in a WebView made once for the screen, with
 * a progress line until the first page has loaded. A job card's: the title, the state chip, the
 * printer, the time and a failure's reason.
 */
public final class CardBody implements Function3 {
    /**
     * refreshing, now and route serve the dashboard body, and style, job and printerLabel serve
     * the job body; the other constructor leaves them null.
     */
    public final J.a0_2 refreshing;
    public final J.a0_2 now;
    public final MainActivity activity;
    public final String route;
    public final JobStatusStyle style;
    public final PrintJobEntry job;
    public final String printerLabel;

    public CardBody(J.a0_2 refreshing, J.a0_2 now, MainActivity activity, String route) {
        this.refreshing = refreshing;
        this.now = now;
        this.activity = activity;
        this.route = route;
        this.style = null;
        this.job = null;
        this.printerLabel = null;
    }

    public CardBody(JobStatusStyle style, PrintJobEntry job, String printerLabel, MainActivity activity) {
        this.refreshing = null;
        this.now = null;
        this.activity = activity;
        this.route = null;
        this.style = style;
        this.job = job;
        this.printerLabel = printerLabel;
    }

    @Override
    public final Object invoke(Object scope, Object composerObj, Object changed) {
        J.p_2 composer = (J.p_2) composerObj;
        if ((((Number) changed).intValue() & 0x11) == 16 && composer.x()) {
            composer.N();
        } else if (job == null) {
            composer.S(-1497410021);
            Object held = composer.H();
            // A new WebView is built, route is loaded and the view is handed to composer.c0 only
            // when the held value is J.k_2.a; otherwise the held value is cast and used as the
            // WebView.
            if (held == J.k_2.a) {
                WebView web = new WebView(activity);
                // JavaScript and DOM storage are set before loadUrl, so the first page already
                // loads with them.
                web.getSettings().setJavaScriptEnabled(true);
                web.getSettings().setDomStorageEnabled(true);
                // The state is copied to a local for the anonymous client; onPageFinished sets it
                // false after any page finishes, not only the first.
                J.a0_2 loading = refreshing;
                web.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        loading.setValue(Boolean.FALSE);
                    }
                });
                web.loadUrl(route);
                held = web;
                composer.c0(held);
            }
            WebView web = (WebView) held;
            composer.p(false);
            // The progress line is drawn only while refreshing is true, so it goes once a page
            // finishes.
            if ((Boolean) refreshing.getValue()) {
                G.F0_2.a(androidx.compose.foundation.layout.c_2.a, 0L, 0.0F, 0L, 0, composer, 6);
            }
            // ViewOf returns the same WebView whatever context it is given.
            androidx.compose.ui.viewinterop.AndroidView_androidKt.a(new ViewOf(web),
                    androidx.compose.foundation.layout.c_2.c, null, composer, 48, 4);
        } else {
            // A null title falls back to the job id.
            G.c1_2.b(job.title != null ? job.title : job.id, null, 0L, 0L, J0.k_2.h, null, 0L, null, 0L, 0, false, 1, 0,
                    null, composer, 196608, 3072, 122878);
            ScreenComposables.StatusChip(style.label, style.color, style.container, false, style.icon, composer, 0, 8);
            // For example, printerLabel "Kitchen" gives "Kitchen · " followed by formatTime's text
            // for createdAt.
            String detail = printerLabel + " \u00b7 " + ScreenComposables.formatTime(job.createdAt);
            G.c1_2.b(detail, null, AppColors.muted, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 384,
                    0, 131066);
            // The reason line, in the warning colour, appears only for jobs whose reason is not
            // null.
            if (job.reason != null) {
                G.c1_2.b(job.reason, null, AppColors.warning, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 384, 0, 131066);
            }
        }
        return y1.m_2.a;
    }

    /** The AndroidView factory: hands out the screen's one WebView. */
    static final class ViewOf implements Function1 {
        final WebView web;

        ViewOf(WebView web) {
            this.web = web;
        }

        @Override
        public Object invoke(Object context) {
            return web;
        }
    }
}
