/*
 * Transparent layered pane that shows one content component in its default layer and keeps every
 * default-layer component sized to its own full bounds. A JLayeredPane has no layout manager, so
 * setContent and the resize handling set those bounds themselves.
 */
package com.daltevex.docking;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.event.ComponentEvent;

import javax.swing.JComponent;
import javax.swing.JLayeredPane;

final class DockLayeredPane extends JLayeredPane {

  JComponent content;
  final DockingContainer owner;

  public DockLayeredPane(DockingContainer owner) {
    this.owner = owner;
    setOpaque(false);
    // Needed so processComponentEvent gets resize events even when no ComponentListener is
    // registered.
    enableEvents(AWTEvent.COMPONENT_EVENT_MASK);
  }

  public void setContent(JComponent comp) {
    if (content != null) {
      remove(content);
    }
    add(comp, JLayeredPane.DEFAULT_LAYER);
    comp.setBounds(0, 0, getWidth(), getHeight());
    content = comp;
    validate();
  }

  @Override
  protected final void processComponentEvent(ComponentEvent e) {
    if (ComponentEvent.COMPONENT_RESIZED == e.getID()) {
      int w = getWidth();
      int h = getHeight();

      if (w >= 0 && h >= 0) {
        Component[] comps = getComponentsInLayer(JLayeredPane.DEFAULT_LAYER);
        for (int i = 0; i < comps.length; i++) {
          comps[i].setBounds(0, 0, getWidth(), getHeight());
        }

        validate();
        repaint();
      }
    } else {
      // Only non-resize events reach the default handling, so listeners on this pane are not told
      // of resizes.
      super.processComponentEvent(e);
    }
  }
}
