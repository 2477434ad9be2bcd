/*
 * Draws one of two text buttons for printer prompts, chosen by the index given at construction,
 * and wires each one to a PrinterActionCallback of the matching kind. Index 0 uses kind 0, which
 * removes the printer held by a ConfirmDeleteState. Any other index uses kind 1, which stores the
 * pairing from a PairLink. Each branch skips when the composer reports that nothing changed.
 * Otherwise it remembers the click handler and rebuilds it only when the callback, the activity or
 * the target changes.
 */
package app.ui2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import material.ActionButton;

import com.gartalin.print.MainActivity;

import runtime.Composer;
import runtime.ComposerEmpty;


import app.printer.AgentEvent;

import core.EmptyState;

/**
 * The target must be the event type that the chosen kind casts it to; that cast happens only when
 * the button is tapped, not while it is drawn.
 */
public final class PrinterActionButtonContent implements Function2 {
    public final int index;
    public final Function0 callback;
    public final MainActivity activity;
    public final AgentEvent target;

    public PrinterActionButtonContent(Function0 callback, MainActivity mainActivity, AgentEvent agentEvent, int i) {
        this.index = i;
        this.callback = callback;
        this.activity = mainActivity;
        this.target = agentEvent;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.index) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    // Skips only when the low two bits of the flags equal 2 and the composer is
                    // skipping.
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        composer.startReplaceableGroup(-1746271574);
                        Function0 callback = this.callback;
                        boolean zChanged = composer.changed(callback);
                        MainActivity activity = this.activity;
                        boolean activityChanged = zChanged | composer.changedInstance(activity);
                        AgentEvent target = this.target;
                        // The target is compared with changed, while the activity uses
                        // changedInstance; all three checks run on every pass because | does not
                        // short-circuit.
                        boolean invalid = activityChanged | composer.changed(target);
                        Object objRememberedValue = composer.rememberedValue();
                        // A new handler is made when any key changed or the slot is empty on first
                        // composition; otherwise the stored one is reused.
                        if (invalid || objRememberedValue == ComposerEmpty.Instance) {
                            objRememberedValue = new PrinterActionCallback(callback, activity, target, 0);
                            composer.updateRememberedValue(objRememberedValue);
                        }
                        Function0 onClick = (Function0) objRememberedValue;
                        composer.endReplaceableGroup(false);
                        // Taps run the remembered handler, which is PrinterActionCallback kind 0.
                        ActionButton.TextButton(onClick, null, false, null, null, null, ThemeTextStyles.textStyle42, composer, 805306368, 510);
                    }
                    return EmptyState.INSTANCE;
                }
            // Any index other than 0, including negative ones, lands here and builds kind 1.
            default:
                {
                    Composer composer = (Composer) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        composer.startReplaceableGroup(-1746271574);
                        Function0 callback = this.callback;
                        boolean zChanged2 = composer.changed(callback);
                        MainActivity activity = this.activity;
                        boolean activityChanged = zChanged2 | composer.changedInstance(activity);
                        AgentEvent target = this.target;
                        boolean invalid = activityChanged | composer.changed(target);
                        Object objRememberedValue2 = composer.rememberedValue();
                        if (invalid || objRememberedValue2 == ComposerEmpty.Instance) {
                            objRememberedValue2 = new PrinterActionCallback(callback, activity, target, 1);
                            composer.updateRememberedValue(objRememberedValue2);
                        }
                        Function0 onClick = (Function0) objRememberedValue2;
                        composer.endReplaceableGroup(false);
                        // Taps run PrinterActionCallback kind 1 with the same callback, activity
                        // and target.
                        ActionButton.TextButton(onClick, null, false, null, null, null, ThemeTextStyles.textStyle37, composer, 805306368, 510);
                    }
                    return EmptyState.INSTANCE;
                }
        }
    }
}
