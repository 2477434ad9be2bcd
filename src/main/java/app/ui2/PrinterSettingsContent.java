/*
 * Renders the printer settings column: a heading, one full-width button per Credentials entry, two
 * text fields, an optional status line and a busy row. The caller shares four MutableValue
 * holders. The busy flag disables every printer button and shows the busy row. The status text is
 * shown in a fixed palette color when it is not null. The two field values are both read and
 * written here. Tapping a printer button runs an ActionTask2 built from the credentials, the
 * activity, the busy and status holders and the selection callback.
 */
package app.ui2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.FillElement;

import app.printer.ActionTask2;
import app.printer.Credentials;

import com.gartalin.print.MainActivity;

import composable.ComposableLambdas;

import core.EmptyState;


import jvm.Intrinsics;

import layout.ArrangementSpec;
import layout.Arrangements;
import layout.ColumnLayout;
import layout.MeasurePolicy;
import layout.MeasureResult;
import layout.RowMeasure;
import layout.SpacedBy;
import layout.Spacers;

import material.ActionButton;
import material.InfoText;
import material.LocalTextColors;
import material.TextColors;
import material.TextInputs;

import node.ComposeUiNode;
import node.ComposeUiNodes;
import node.CompositeKeyHashSetter;
import node.NodeFactory;

import resources.FileUtil;

import runtime.Composer;
import runtime.ComposerEmpty;
import runtime.EmptyMarker;
import runtime.LocalValueMap;
import runtime.MutableValue;
import runtime.ReadOnlyValue;
import runtime.StateHolders;

import text.HashUtil;
import text.PassThroughTransform;

import textinput.KeyboardOptions;

import ui.Alignments;
import ui.ComposedModifiers;
import ui.ModifierChain;
import ui.ModifierScope;
import ui.VerticalAlignment;

import java.util.Iterator;
import java.util.List;

/**
 * Printer settings section: a tappable card per configured printer, two text fields,
 * the status line and a progress row while busy.
 */
public final class PrinterSettingsContent implements Function2 {
    /**
     * Each element is cast to Credentials while drawing, so an element of any other type fails
     * there.
     */
    public final List printers;
    public final MainActivity activity;
    public final Function0 onSelect;
    /**
     * Read through ScreenComposables.isFlagSet; when the flag is set, the buttons are disabled and
     * the busy row appears. The holder is also handed to every ActionTask2.
     */
    public final MutableValue busyState;
    /**
     * Nullable text; null hides the status line.
     */
    public final MutableValue statusState;
    /**
     * Backs the first text field: its value is the field's text, and FieldTextUpdater kind 0
     * writes edits back to it.
     */
    public final MutableValue outletNameState;
    /**
     * Backs the second text field in the same way, through FieldTextUpdater kind 1.
     */
    public final MutableValue secondaryTextState;

    public PrinterSettingsContent(List list, MainActivity mainActivity, Function0 onSelect, MutableValue mutableValue, MutableValue mutableValue2, MutableValue mutableValue3, MutableValue mutableValue4) {
        this.printers = list;
        this.activity = mainActivity;
        this.onSelect = onSelect;
        this.busyState = mutableValue;
        this.statusState = mutableValue2;
        this.outletNameState = mutableValue3;
        this.secondaryTextState = mutableValue4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Draws unless the low two bits of the flags are 2 and the composer is skipping; the skip
        // case is the else branch at the end.
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.isSkipping()) {
            ArrangementSpec arrangementTop = Arrangements.Top;
            MeasurePolicy columnPolicy = ColumnLayout.measurePolicy(new SpacedBy(10), Alignments.Top, composer, 6);
            int i2 = composer.compoundKeyHash;
            LocalValueMap localValueMap = composer.currentCompositionLocalMap();
            ModifierScope modifierScope = ModifierScope.Instance;
            ModifierChain modifierChainMaterialize = ComposedModifiers.materialize(composer, modifierScope);
            ComposeUiNodes.Companion.getClass();
            NodeFactory nodeFactory = ComposeUiNode.Constructor;
            // Opens the column's node group, which the final endReplaceableGroup(true) closes.
            composer.startDefaults();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            StateHolders.set(composer, ComposeUiNode.SetMeasurePolicy, columnPolicy);
            StateHolders.set(composer, ComposeUiNode.SetLocalMap, localValueMap);
            CompositeKeyHashSetter compositeKeyHashSetter = ComposeUiNode.SetCompositeKeyHash;
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(i2))) {
                HashUtil.updateNode(i2, composer, i2, compositeKeyHashSetter);
            }
            StateHolders.set(composer, ComposeUiNode.SetModifier, modifierChainMaterialize);
            // The heading takes its style from the text colors consumed from the composition
            // locals.
            InfoText.Text(FileUtil.stringResource(2131296311, composer), null, ColorPalette.palette11, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((TextColors) composer.consume(LocalTextColors.local)).textStyle, composer, 384, 0, 65530);
            composer.startReplaceableGroup(1675991279);
            Iterator it = this.printers.iterator();
            EmptyMarker empty;
            MutableValue busy;
            MutableValue status;
            // empty, busy and status are assigned before the hasNext check, so they hold values
            // after the loop even when the printer list is empty.
            while (true) {
                boolean hasNext = it.hasNext();
                empty = ComposerEmpty.Instance;
                busy = this.busyState;
                status = this.statusState;
                if (!hasNext) {
                    break;
                }
                Credentials credentials = (Credentials) it.next();
                FillElement fillWidth = androidx.compose.foundation.layout.c_2.a;
                // Evaluated for each button from the same holder, so all buttons share one enabled
                // state on a given pass.
                boolean enabled = !ScreenComposables.isFlagSet(busy);
                composer.startReplaceableGroup(-1224400529);
                MainActivity activity = this.activity;
                boolean activityChanged = composer.changedInstance(activity);
                Function0 onSelect = this.onSelect;
                // The handler is rebuilt when the activity instance, the selection callback or the
                // credentials change.
                boolean invalid = activityChanged | composer.changed(onSelect) | composer.changed(credentials);
                Object objRememberedValue = composer.rememberedValue();
                if (invalid || objRememberedValue == empty) {
                    ActionTask2 actionTask = new ActionTask2(credentials, activity, busy, status, (Function0) onSelect);
                    composer.updateRememberedValue(actionTask);
                    objRememberedValue = actionTask;
                }
                Function0 onClick = (Function0) objRememberedValue;
                composer.endReplaceableGroup(false);
                // The button's body is a composable lambda wrapping Above(0, credentials).
                ActionButton.Button(androidx.compose.foundation.a_2.d(fillWidth, enabled, null, onClick, 6), null, null, null, null, ComposableLambdas.lambda(1321580439, new Above(0, credentials), composer), composer, 196608, 30);
            }
            // The status holder kept from the loop is read again below for the status line.
            ReadOnlyValue statusValue = status;
            composer.endReplaceableGroup(false);
            MutableValue outletName = this.outletNameState;
            String strOutletName = (String) outletName.getValue();
            FillElement fillWidth = androidx.compose.foundation.layout.c_2.a;
            KeyboardOptions keyboardOptions = new KeyboardOptions(6, 123);
            composer.startReplaceableGroup(5004770);
            // Remembered with no change keys: it is created only when the slot is empty, which is
            // on first composition, and reused on every later pass.
            Object objRememberedValue = composer.rememberedValue();
            if (objRememberedValue == empty) {
                objRememberedValue = new FieldTextUpdater(outletName, 0);
                composer.updateRememberedValue(objRememberedValue);
            }
            Function1 onOutletNameChange = (Function1) objRememberedValue;
            composer.endReplaceableGroup(false);
            // Shows the holder's current text; each edit goes through the remembered updater,
            // which writes back to the same holder.
            TextInputs.textField(strOutletName, onOutletNameChange, fillWidth, false, null, ThemeTextStyles.textStyle69, null, null, null, keyboardOptions, null, true, 0, 0, null, null, composer, 1573296, 12779520, 8224696);
            MutableValue secondaryText = this.secondaryTextState;
            String strSecondary = (String) secondaryText.getValue();
            // A new PassThroughTransform is made on each pass and is given only to the second
            // field.
            PassThroughTransform transform = new PassThroughTransform();
            KeyboardOptions keyboardOptions2 = new KeyboardOptions(7, 123);
            composer.startReplaceableGroup(5004770);
            Object objRememberedValue2 = composer.rememberedValue();
            if (objRememberedValue2 == empty) {
                objRememberedValue2 = new FieldTextUpdater(secondaryText, 1);
                composer.updateRememberedValue(objRememberedValue2);
            }
            Function1 onSecondaryChange = (Function1) objRememberedValue2;
            composer.endReplaceableGroup(false);
            TextInputs.textField(strSecondary, onSecondaryChange, fillWidth, false, null, ThemeTextStyles.textStyle70, null, null, transform, keyboardOptions2, null, true, 0, 0, null, null, composer, 1573296, 12779520, 8208312);
            String str2 = (String) statusValue.getValue();
            composer.startReplaceableGroup(1676028863);
            // The group is opened whether or not the status text is present, so the slot layout
            // stays the same when the line appears or disappears.
            if (str2 != null) {
                InfoText.Text(str2, null, ColorPalette.palette9, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((TextColors) composer.consume(LocalTextColors.local)).textStyle, composer, 384, 0, 65530);
            }
            composer.endReplaceableGroup(false);
            composer.startReplaceableGroup(1676032101);
            // The busy row sits in its own group and appears only while the busy flag is set.
            if (ScreenComposables.isFlagSet(busy)) {
                VerticalAlignment vertical = Alignments.CenterVertically;
                MeasureResult measureResultA = RowMeasure.rowPolicy(Arrangements.Top, vertical, composer, 48);
                int i3 = composer.compoundKeyHash;
                LocalValueMap localValueMap2 = composer.currentCompositionLocalMap();
                ModifierChain modifierChainMaterialize2 = ComposedModifiers.materialize(composer, modifierScope);
                ComposeUiNodes.Companion.getClass();
                NodeFactory nodeFactory2 = ComposeUiNode.Constructor;
                // Opens the row's node group, which endReplaceableGroup(true) closes after the
                // row's three children.
                composer.startDefaults();
                if (composer.inserting) {
                    composer.createNode(nodeFactory2);
                } else {
                    composer.useNode();
                }
                StateHolders.set(composer, ComposeUiNode.SetMeasurePolicy, measureResultA);
                StateHolders.set(composer, ComposeUiNode.SetLocalMap, localValueMap2);
                CompositeKeyHashSetter compositeKeyHashSetter2 = ComposeUiNode.SetCompositeKeyHash;
                if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(i3))) {
                    HashUtil.updateNode(i3, composer, i3, compositeKeyHashSetter2);
                }
                StateHolders.set(composer, ComposeUiNode.SetModifier, modifierChainMaterialize2);
                ScreenComposables.SpacerTwentyDp(0, composer);
                // An 8-unit spacer separates the SpacerTwentyDp item from the text.
                Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.k(8));
                InfoText.Text(FileUtil.stringResource(2131296374, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                composer.endReplaceableGroup(true);
            }
            composer.endReplaceableGroup(false);
            // Closes the column node opened by startDefaults near the top; the false close just
            // before it ends the busy-row group.
            composer.endReplaceableGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        return EmptyState.INSTANCE;
    }
}
