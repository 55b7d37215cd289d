package com.daltevex.docking;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class HandleClickListener extends MouseAdapter {
  final DockHandle owner;

  HandleClickListener(DockHandle handle) {
    this.owner = handle;
  }

  @Override
  public void mouseClicked(MouseEvent e) {
    // Runs once per click, so a double click toggles twice.
    owner.toggle();
  }
}
