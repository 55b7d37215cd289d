/*
 * Receives a dock bar's hover notices and timer ticks; DockBarItemMouse passes the entered
 * dockable to onHover just before starting the bar's timer.
 */
package com.daltevex.docking;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DockBarTimerListener implements ActionListener {
  final DockBar panel;

  public DockBarTimerListener(DockBar panel) {
    this.panel = panel;
  }

  public void actionPerformed(ActionEvent e) {
  }

  public void onHover(DockableContent dockable) {
  }
}
