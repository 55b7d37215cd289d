package com.daltevex.docking;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class FloatWindowCloseListener extends WindowAdapter {
  final DockSidePanel owner;
  private final Dockable dockable;

  FloatWindowCloseListener(DockSidePanel owner, Dockable dockable) {
    this.owner = owner;
    this.dockable = dockable;
  }

  @Override
  public void windowClosing(WindowEvent e) {
    // Docks the dockable back on close; JFrame's default close operation only hides the frame.
    owner.setFloating(dockable, false);
  }
}
