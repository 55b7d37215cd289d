package com.daltevex.docking;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class TabSelectListener implements ActionListener {
  final DockSidePanel owner;
  private final Dockable dockable;

  private final DockTab tab;


  TabSelectListener(DockSidePanel panel, Dockable dockable, DockTab tab) {
    this.owner = panel;
    this.dockable = dockable;
    this.tab = tab;
  }

  public void actionPerformed(ActionEvent e) {
    // Uses the tab's selection as read when the action fires; an unselected tab hides this edge's
    // content.
    owner.setDockableShown(dockable, tab.isSelected());
  }
}
