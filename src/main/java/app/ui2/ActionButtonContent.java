/*
 * Draws one of four action buttons for the composer, chosen by the index given at construction,
 * and wires each one to an AgentActionCallback of the matching kind. Indices 0, 1 and 2 draw a
 * TextButton, each with its own text style, using callback kinds 0, 1 and 2. Any other index draws
 * an OutlinedButton with kind 3. Each branch skips drawing when the composer reports that nothing
 * changed. Otherwise it remembers the click handler across passes and builds a new
 * AgentActionCallback only when the callback or the activity changes.
 */
package app.ui2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import material.ActionButton;

import com.gartalin.print.MainActivity;

import runtime.Composer;
import runtime.ComposerEmpty;


import core.EmptyState;

/**
 * The composer calls this as a two-argument content function: the first argument is cast to
 * Composer, the second to a Number whose low two bits decide whether drawing may be skipped.
 */
public final class ActionButtonContent implements Function2 {
    /**
     * Picks the branch in invoke; the field is final, so one instance always draws the same
     * button.
     */
    public final int index;
    /**
     * Run first by the click handler, before its own action, and also one of the keys that decides
     * whether the remembered handler is rebuilt.
     */
    public final Function0 callback;
    public final MainActivity activity;

    public ActionButtonContent(Function0 callback, MainActivity mainActivity, int i) {
        this.index = i;
        this.callback = callback;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.index) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    // Skips only when the low two bits are exactly 2 and the composer is skipping;
                    // for example, flags 6 give 6 & 3 = 2 and may skip, while flags 7 give 3 and
                    // always draw.
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Opens the group that holds the remembered handler; it is closed before
                        // the button is emitted, so the slot layout is the same on every pass.
                        composer.startReplaceableGroup(-1633490746);
                        Function0 callback = this.callback;
                        boolean zChanged = composer.changed(callback);
                        MainActivity activity = this.activity;
                        // The non-short-circuit | makes both checks run on every pass, so the
                        // composer sees the same sequence of calls each time.
                        boolean invalid = zChanged | composer.changedInstance(activity);
                        Object objRememberedValue = composer.rememberedValue();
                        // Builds a new handler when either key changed or the slot is still empty,
                        // which is the case on first composition; otherwise the stored handler is
                        // reused as is.
                        if (invalid || objRememberedValue == ComposerEmpty.Instance) {
                            objRememberedValue = new AgentActionCallback(callback, activity, 0);
                            composer.updateRememberedValue(objRememberedValue);
                        }
                        Function0 onClick = (Function0) objRememberedValue;
                        composer.endReplaceableGroup(false);
                        // Taps run the remembered handler, which is AgentActionCallback kind 0;
                        // that kind opens the Bluetooth settings screen.
                        ActionButton.TextButton(onClick, null, false, null, null, null, ThemeTextStyles.textStyle49, composer, 805306368, 510);
                    }
                    return EmptyState.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        composer.startReplaceableGroup(-1633490746);
                        Function0 callback = this.callback;
                        boolean zChanged2 = composer.changed(callback);
                        MainActivity activity = this.activity;
                        boolean invalid = zChanged2 | composer.changedInstance(activity);
                        Object objRememberedValue2 = composer.rememberedValue();
                        if (invalid || objRememberedValue2 == ComposerEmpty.Instance) {
                            // Kind 1 disables the agent and asks the service to stop when tapped.
                            objRememberedValue2 = new AgentActionCallback(callback, activity, 1);
                            composer.updateRememberedValue(objRememberedValue2);
                        }
                        Function0 onClick = (Function0) objRememberedValue2;
                        composer.endReplaceableGroup(false);
                        ActionButton.TextButton(onClick, null, false, null, null, null, ThemeTextStyles.textStyle55, composer, 805306368, 510);
                    }
                    return EmptyState.INSTANCE;
                }
            case 2:
                {
                    Composer composer = (Composer) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        composer.startReplaceableGroup(-1633490746);
                        Function0 callback = this.callback;
                        boolean zChanged3 = composer.changed(callback);
                        MainActivity activity = this.activity;
                        boolean invalid = zChanged3 | composer.changedInstance(activity);
                        Object objRememberedValue3 = composer.rememberedValue();
                        if (invalid || objRememberedValue3 == ComposerEmpty.Instance) {
                            // Kind 2 does everything kind 1 does, then also clears the pairing and
                            // returns to the home screen.
                            objRememberedValue3 = new AgentActionCallback(callback, activity, 2);
                            composer.updateRememberedValue(objRememberedValue3);
                        }
                        Function0 onClick = (Function0) objRememberedValue3;
                        composer.endReplaceableGroup(false);
                        ActionButton.TextButton(onClick, null, false, null, null, null, ThemeTextStyles.textStyle59, composer, 805306368, 510);
                    }
                    return EmptyState.INSTANCE;
                }
            // Any index other than 0, 1 or 2, including negative ones, lands here.
            default:
                {
                    Composer composer = (Composer) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        composer.startReplaceableGroup(-1633490746);
                        Function0 callback = this.callback;
                        boolean zChanged4 = composer.changed(callback);
                        MainActivity activity = this.activity;
                        boolean invalid = zChanged4 | composer.changedInstance(activity);
                        Object objRememberedValue4 = composer.rememberedValue();
                        if (invalid || objRememberedValue4 == ComposerEmpty.Instance) {
                            // Kind 3 has no case of its own in AgentActionCallback, so it reaches
                            // that class's default branch, which requests an update.
                            objRememberedValue4 = new AgentActionCallback(callback, activity, 3);
                            composer.updateRememberedValue(objRememberedValue4);
                        }
                        Function0 onClick = (Function0) objRememberedValue4;
                        composer.endReplaceableGroup(false);
                        // This is the only branch that emits an OutlinedButton instead of a
                        // TextButton.
                        ActionButton.OutlinedButton(onClick, null, false, null, null, null, null, null, ThemeTextStyles.textStyle63, composer, 805306368, 510);
                    }
                    return EmptyState.INSTANCE;
                }
        }
    }
}
