/*
 * Fills a status panel from AgentState, read on every call. Each row goes through
 * ScreenComposables.InfoRow, using the outletName preference, AgentState.isOnline(),
 * serverVersion, deviceInfo().hostname and deviceId(). The button is built with H0_2.b around a
 * MainActions handler, with its content taken from ScreenLambdas.
 */
package app.ui2;

import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import G.H0_2;

import app.printer.AgentState;
import app.printer.MainActions;

import com.gartalin.print.MainActivity;

/**
 * Status rows for outlet, connection, agent version, device name and shortened device id, then a
 * button: "Start the agent" when showActions (the agent runs) is false, else "Stop the agent",
 * which asks first.
 */
public final class StatusPanelContent implements Function2 {
  /**
   * Chooses both the status text and the button. When false, the start handler is cached; when
   * true, a new MainActions with code 15 is made on each call.
   */
  public final boolean showActions;

  public final MainActivity activity;

  public StatusPanelContent(boolean showActions, MainActivity activity) {
    AgentState agentState = AgentState.instance;
    this.showActions = showActions;
    this.activity = activity;
  }

  @Override
  public final Object invoke(Object p0, Object p1) {
    J.p_2 composer = (J.p_2) p0;
    // Skip test with mask 3, as in the other two-argument content: changed = 2 together with
    // composer.x() true runs only composer.N().
    if ((((Number) p1).intValue() & 3) == 2 && composer.x()) {
      composer.N();
    } else {
      String outletLabel = m0.c_2.Y(2131296299, composer);
      AgentState agentState = AgentState.instance;
      String outletName = AgentState.prefs().getString("outletName", null);
      // A missing outletName preference shows an em dash instead of null.
      ScreenComposables.InfoRow(outletLabel, outletName == null ? "\u2014" : outletName, composer, 0);
      String statusLabel = m0.c_2.Y(2131296303, composer);
      String status;
      // showActions false gives 2131296533 regardless of AgentState.isOnline(). When true, it
      // gives 2131296525 if online and 2131296526 if not. Each arm is wrapped in its own group
      // key.
      if (!showActions) {
        composer.S(-505521693);
        status = m0.c_2.Y(2131296533, composer);
        composer.p(false);
      } else if (AgentState.isOnline()) {
        composer.S(-505519419);
        status = m0.c_2.Y(2131296525, composer);
        composer.p(false);
      } else {
        composer.S(-505517434);
        status = m0.c_2.Y(2131296526, composer);
        composer.p(false);
      }
      ScreenComposables.InfoRow(statusLabel, status, composer, 0);
      String version = AgentState.serverVersion;
      composer.S(-505515114);
      // The Agent row appears only when serverVersion is non-null, but the group around it is
      // opened and closed either way.
      if (version != null) {
        ScreenComposables.InfoRow("Agent", version, composer, 6);
      }
      composer.p(false);
      ScreenComposables.InfoRow(m0.c_2.Y(2131296271, composer), AgentState.deviceInfo().hostname, composer, 0);
      // Only the first 12 characters of the id are shown
      ScreenComposables.InfoRow(m0.c_2.Y(2131296297, composer),
          StringsKt.take(AgentState.deviceId(), 12).concat("\u2026"), composer, 0);
      if (!showActions) {
        // The start handler is cached. When composer.i(activity) is true or the slot holds
        // J.k_2.a, a new MainActions(activity, 12) is stored with composer.c0; otherwise the
        // stored handler is reused.
        composer.S(5004770);
        boolean changed = composer.i(activity);
        MainActivity currentActivity = activity;
        Object value = composer.H();
        if (changed || value == J.k_2.a) {
          value = new MainActions(currentActivity, 12);
          composer.c0(value);
        }
        Function0 onClick = (Function0) value;
        composer.p(false);
        H0_2.b(onClick, null, false, null, null, null, null, null, ScreenLambdas.statusButtonContent, composer,
            805306368, 510);
      } else {
        // Unlike the start branch, this handler is not cached, so a new MainActions(activity, 15)
        // is passed on every call.
        H0_2.b(new MainActions(activity, 15), null, false, null, null, null, null, null,
            ScreenLambdas.stopButtonContent, composer, 805306368, 510);
      }
    }
    return y1.m_2.a;
  }
}
