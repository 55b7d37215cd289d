/*
 * Stand-in for JYDocking's DockingViewUI (JavaSoft's docking library, served by no registry here):
 * the UI of a DockableView. The view lays out and paints its own children, so it paints nothing.
 */
package de.javasoft.swing.plaf;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

public class DockingViewUI extends ComponentUI {
  public static ComponentUI createUI(JComponent c) {
    return new DockingViewUI();
  }
}
