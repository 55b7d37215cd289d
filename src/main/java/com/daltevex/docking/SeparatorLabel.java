/*
 * Label showing the separator.png icon, found relative to this class; updateUI reapplies its
 * 3-pixel side padding after each look-and-feel change.
 */
package com.daltevex.docking;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;

final class SeparatorLabel extends JLabel {

  SeparatorLabel() {
    setIcon(new ImageIcon(getClass().getResource("separator.png")));
  }

  @Override
  public final void updateUI() {
    super.updateUI();
    setBorder(BorderFactory.createEmptyBorder(0, 3, 0, 3));
  }
}
