/*
 * Relays a check-box menu item to a docking container: each item-state change passes the item's
 * selection to setSwapped, so selecting it puts top and bottom in the outer stack.
 */
package com.daltevex.docking;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JCheckBoxMenuItem;

final class DemoVisibilityListener implements ItemListener {
  final DockingDemo demo;
  private final DockingContainer panel;
  private final JCheckBoxMenuItem item;

  DemoVisibilityListener(DockingDemo demo, DockingContainer panel, JCheckBoxMenuItem item) {
    this.demo = demo;
    this.panel = panel;
    this.item = item;
  }

  public void itemStateChanged(ItemEvent e) {
    panel.setSwapped(item.isSelected());
  }
}
