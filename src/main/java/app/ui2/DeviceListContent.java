/*
 * Builds a vertical column that lists either USB or Bluetooth devices as tappable text rows,
 * chosen by the kind fixed at construction. Kind 0 expects the event to be a UsbList and labels
 * each UsbDevice with its name followed by its address in parentheses. Every other kind expects a
 * BluetoothListState whose devices are name and address pairs. Each branch creates or reuses the
 * column's layout node and sets its measure policy, locals, key hash and modifier. It then emits
 * one row per device with a remembered click handler.
 */
package app.ui2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import android.hardware.usb.UsbDevice;

import androidx.compose.foundation.layout.FillElement;

import app.printer.ActionTask;
import app.printer.AgentEvent;
import app.printer.BluetoothListState;
import app.printer.UsbList;
import app.printer.UsbPermissionAction;

import com.gartalin.print.MainActivity;

import kotlin.Pair;
import core.EmptyState;


import jvm.Intrinsics;

import layout.Arrangements;
import layout.ColumnLayout;
import layout.MeasurePolicy;

import material.InfoText;

import node.ComposeUiNode;
import node.ComposeUiNodes;
import node.CompositeKeyHashSetter;
import node.NodeFactory;

import resources.FileUtil;

import runtime.Composer;
import runtime.ComposerEmpty;
import runtime.LocalValueMap;
import runtime.StateHolders;

import text.HashUtil;

import ui.Alignments;
import ui.ComposedModifiers;
import ui.ModifierChain;
import ui.ModifierScope;

import app.util.ErrorReporter;

import java.util.ArrayList;
import java.util.List;

/**
 * The event passed in must match kind, because both branches cast content before the loop; a
 * mismatched pair fails with ClassCastException as soon as invoke draws.
 */
public final class DeviceListContent implements Function2 {
    public final int kind;
    public final AgentEvent content;
    public final MainActivity activity;

    public DeviceListContent(AgentEvent agentEvent, MainActivity mainActivity, int i) {
        this.kind = i;
        this.content = agentEvent;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    // Same skip rule as elsewhere: this branch skips only when the low two bits of
                    // the flags are 2 and the composer is skipping.
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        MeasurePolicy columnPolicy = ColumnLayout.measurePolicy(Arrangements.Default, Alignments.Top, composer, 0);
                        int i2 = composer.compoundKeyHash;
                        LocalValueMap localValueMap = composer.currentCompositionLocalMap();
                        ModifierChain modifierChainMaterialize = ComposedModifiers.materialize(composer, ModifierScope.Instance);
                        ComposeUiNodes.Companion.getClass();
                        NodeFactory nodeFactory = ComposeUiNode.Constructor;
                        // Opens the node group that endReplaceableGroup(true) closes once all rows
                        // have been emitted.
                        composer.startDefaults();
                        // On first composition a new node is created from the factory; on later
                        // passes the existing node is reused and only its properties are set again
                        // below.
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        StateHolders.set(composer, ComposeUiNode.SetMeasurePolicy, columnPolicy);
                        StateHolders.set(composer, ComposeUiNode.SetLocalMap, localValueMap);
                        CompositeKeyHashSetter compositeKeyHashSetter = ComposeUiNode.SetCompositeKeyHash;
                        // The key hash is written only when the node is new or the remembered hash
                        // differs, so an unchanged hash on recomposition skips the write.
                        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(i2))) {
                            HashUtil.updateNode(i2, composer, i2, compositeKeyHashSetter);
                        }
                        StateHolders.set(composer, ComposeUiNode.SetModifier, modifierChainMaterialize);
                        // Wraps the loop so that the varying number of rows sits inside one group;
                        // an empty list opens and closes this group with nothing in it.
                        composer.startReplaceableGroup(-1730221297);
                        ArrayList devices = ((UsbList) this.content).devices;
                        // The size is read once before the loop; the index advances before each
                        // cast, and the loop stops after size items.
                        int size = devices.size();
                        int index = 0;
                        while (index < size) {
                            Object item = devices.get(index);
                            index++;
                            UsbDevice usbDevice = (UsbDevice) item;
                            // For example, a device named P1 with address A is shown as "P1  (A)",
                            // with two spaces before the parenthesis.
                            String label = ErrorReporter.usbDeviceName(usbDevice) + "  (" + ErrorReporter.usbDeviceAddress(usbDevice, false) + ")";
                            FillElement fillWidth = androidx.compose.foundation.layout.c_2.a;
                            composer.startReplaceableGroup(-1633490746);
                            MainActivity activity = this.activity;
                            // The handler is rebuilt when the activity or the device instance
                            // differs; | keeps both checks running on every pass.
                            boolean invalid = composer.changedInstance(activity) | composer.changedInstance(usbDevice);
                            Object objRememberedValue = composer.rememberedValue();
                            if (invalid || objRememberedValue == ComposerEmpty.Instance) {
                                // Tapping the row runs UsbPermissionAction kind 1 for this device.
                                objRememberedValue = new UsbPermissionAction(activity, usbDevice, 1);
                                composer.updateRememberedValue(objRememberedValue);
                            }
                            Function0 onClick = (Function0) objRememberedValue;
                            composer.endReplaceableGroup(false);
                            // The remembered handler is attached to the FillElement modifier
                            // through the helper chain, and the text is then drawn with that
                            // modifier.
                            InfoText.Text(label, androidx.compose.foundation.layout.b_2.i(androidx.compose.foundation.a_2.d(fillWidth, false, null, onClick, 7), 0.0F, 14, 1), 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131068);
                        }
                        composer.endReplaceableGroup(false);
                        // Closes the node group opened by startDefaults; the false close just
                        // before it ends the list group.
                        composer.endReplaceableGroup(true);
                    }
                    return EmptyState.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        MeasurePolicy columnPolicy2 = ColumnLayout.measurePolicy(Arrangements.Default, Alignments.Top, composer, 0);
                        int i3 = composer.compoundKeyHash;
                        LocalValueMap localValueMap2 = composer.currentCompositionLocalMap();
                        ModifierChain modifierChainMaterialize2 = ComposedModifiers.materialize(composer, ModifierScope.Instance);
                        ComposeUiNodes.Companion.getClass();
                        NodeFactory nodeFactory2 = ComposeUiNode.Constructor;
                        composer.startDefaults();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory2);
                        } else {
                            composer.useNode();
                        }
                        StateHolders.set(composer, ComposeUiNode.SetMeasurePolicy, columnPolicy2);
                        StateHolders.set(composer, ComposeUiNode.SetLocalMap, localValueMap2);
                        CompositeKeyHashSetter compositeKeyHashSetter2 = ComposeUiNode.SetCompositeKeyHash;
                        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(i3))) {
                            HashUtil.updateNode(i3, composer, i3, compositeKeyHashSetter2);
                        }
                        StateHolders.set(composer, ComposeUiNode.SetModifier, modifierChainMaterialize2);
                        composer.startReplaceableGroup(-522302794);
                        // Each Pair holds the device name first and its address second; the cast
                        // is unchecked, so any other element types fail at the String casts below.
                        for (Pair deviceEntry : (List<Pair>) ((BluetoothListState) this.content).devices) {
                            String str = (String) deviceEntry.getFirst();
                            String str2 = (String) deviceEntry.getSecond();
                            // The name InnerPrinter is replaced by string resources for both the
                            // handler's name and the shown text. For any other name, for example
                            // P2 with address B, the handler gets P2 and the row shows "P2  (B)".
                            boolean zAreEqual = Intrinsics.areEqual(str, "InnerPrinter");
                            // Each choice sits in its own group, because stringResource is called
                            // with the composer only when the name matches.
                            composer.startReplaceableGroup(-522298316);
                            String strStringResource = zAreEqual ? FileUtil.stringResource(2131296283, composer) : str;
                            composer.endReplaceableGroup(false);
                            composer.startReplaceableGroup(-522295458);
                            String strC = zAreEqual ? FileUtil.stringResource(2131296282, composer) : str + "  (" + str2 + ")";
                            composer.endReplaceableGroup(false);
                            FillElement fillWidth = androidx.compose.foundation.layout.c_2.a;
                            composer.startReplaceableGroup(-1746271574);
                            MainActivity activity = this.activity;
                            // The handler is rebuilt when the activity instance, the resolved name
                            // or the address changes.
                            boolean invalid = composer.changedInstance(activity) | composer.changed(strStringResource) | composer.changed(str2);
                            Object objRememberedValue = composer.rememberedValue();
                            if (invalid || objRememberedValue == ComposerEmpty.Instance) {
                                // ActionTask kind 2 receives the resolved name, not the raw one,
                                // along with the address.
                                objRememberedValue = new ActionTask(activity, strStringResource, str2, 2);
                                composer.updateRememberedValue(objRememberedValue);
                            }
                            Function0 onClick = (Function0) objRememberedValue;
                            composer.endReplaceableGroup(false);
                            InfoText.Text(strC, androidx.compose.foundation.layout.b_2.i(androidx.compose.foundation.a_2.d(fillWidth, false, null, onClick, 7), 0.0F, 14, 1), 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131068);
                        }
                        composer.endReplaceableGroup(false);
                        composer.endReplaceableGroup(true);
                    }
                    return EmptyState.INSTANCE;
                }
        }
    }
}
