package com.daltevex.docking;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class TabHoverListener extends MouseAdapter {
  final DockSidePanel owner;
  private final Dockable dockable;

  TabHoverListener(DockSidePanel panel, Dockable dockable) {
    this.owner = panel;
    this.dockable = dockable;
  }

  @Override
  public void mouseEntered(MouseEvent e) {
    // The dockable is reported before the timer starts; leaving the tab within 750 ms stops it
    // before it fires.
    owner.hoverListener.onHover(dockable);
    owner.hoverTimer.start();
  }

  @Override
  public void mouseExited(MouseEvent e) {
    owner.hoverTimer.stop();
  }
}
