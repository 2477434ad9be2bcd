package app.printer2;

import properties.Fields;
import properties.Owner;
import properties.StateWriter;

import records.JobRecord;

import callbacks.CommandChannel;

import settings.SettingItem;

import input.Host;

import bindings.Binding;

import state.SwitchState;

public final class SwitchItem extends SettingItem {

  public boolean enabled;
  public final Binding helper;
  public CommandChannel listener;

  public SwitchItem(boolean e, Host h, boolean d,
      Owner o, CommandChannel l)  {
    // The job record gets the same channel and initial enabled flag that are stored below.
    super(h,null,d,null,o,new JobRecord(l, e, 1));
    this.enabled=e;
    this.listener=l;
    helper = new Binding(4,this);
  }

  @Override
  public void writeState(StateWriter writer) {
     // The boolean maps straight to On or Off, so a state is always written.
     SwitchState s = enabled ? SwitchState.On : SwitchState.Off;
     Fields.SWITCH_STATE.set(writer,s);
  }
}
