/*
 * Ties one dock-bar button to its dockable: on each action, the button's current selected state is
 * passed with that dockable to the owning bar's setDocked.
 */
package com.daltevex.docking;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DockBarItemAction implements ActionListener {
  final DockBar owner;
  private final DockableContent dockable;

  private final DockBarButton tab;


  DockBarItemAction(DockBar panel, DockableContent dockable, DockBarButton tab) {
    this.owner = panel;
    this.dockable = dockable;
    this.tab = tab;
  }

  public void actionPerformed(ActionEvent e) {
    owner.setDocked(dockable, tab.isSelected());
  }
}
