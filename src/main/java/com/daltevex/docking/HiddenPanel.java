package com.daltevex.docking;

import javax.swing.JPanel;

/**
 * Special JPanel that is initially invisible.
 *
 */
public class HiddenPanel extends JPanel {
  public HiddenPanel() {
    // Stays hidden until DockBar.setDocked shows a dockable in it.
    setVisible(false);
  }
}
