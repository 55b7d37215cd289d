/*
 * On entering a dock-bar item, the bar's shared timer listener is told which dockable is hovered
 * before the bar's timer starts; leaving the item stops that timer.
 */
package com.daltevex.docking;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class DockBarItemMouse extends MouseAdapter {
  final DockBar owner;
  private final DockableContent dockable;

  DockBarItemMouse(DockBar panel, DockableContent dockable) {
    this.owner = panel;
    this.dockable = dockable;
  }

  @Override
  public void mouseEntered(MouseEvent e) {
    owner.timerListener.onHover(dockable);
    owner.timer.start();
  }

  @Override
  public void mouseExited(MouseEvent e) {
    owner.timer.stop();
  }
}
