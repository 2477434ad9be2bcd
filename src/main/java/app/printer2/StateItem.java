package app.printer2;

import properties.Fields;
import properties.Owner;
import properties.StateWriter;

import callbacks.ResponseReader;

import settings.Anchor;
import settings.SettingItem;

import input.Host;

import state.SwitchState;

public final class StateItem extends SettingItem {

  public SwitchState state;

  public StateItem(Host h, Anchor pi, boolean d,
      String v, Owner o, ResponseReader r)  {
    super(h,pi,d,v,o,r);
  }

  @Override
  public void writeState(StateWriter writer) {
     // Writes whatever state was last assigned; this class gives the field no default.
     Fields.SWITCH_STATE.set(writer,state);
  }

}
