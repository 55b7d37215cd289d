package com.daltevex.docking;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class FloatWindowListener extends WindowAdapter {
  final DockBar owner;
  private final DockableContent dockable;

  FloatWindowListener(DockBar owner, DockableContent dockable) {
    this.owner = owner;
    this.dockable = dockable;
  }

  @Override
  public void windowClosing(WindowEvent e) {
    // Docks the dockable back on close; JFrame's default close operation only hides the frame.
    // floatDockable then disposes it, so no hidden frame is left behind.
    owner.floatDockable(dockable, false);
  }
}
