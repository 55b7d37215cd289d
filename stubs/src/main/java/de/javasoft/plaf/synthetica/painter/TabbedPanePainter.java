/*
 * Stand-in for Synthetica's tab painter (JavaSoft's look and feel, served by no registry here):
 * fills the tab in one colour a state, disabled before pressed before selected before hover.
 */
package de.javasoft.plaf.synthetica.painter;

import de.javasoft.plaf.synthetica.SyntheticaState;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JComponent;

public class TabbedPanePainter {
  public static final Color DISABLED = new Color(215, 215, 215);
  public static final Color PRESSED = new Color(140, 165, 215);
  public static final Color SELECTED = new Color(170, 195, 240);
  public static final Color HOVER = new Color(215, 228, 250);
  public static final Color NORMAL = new Color(240, 240, 240);

  private static final TabbedPanePainter instance = new TabbedPanePainter();

  public static TabbedPanePainter getInstance() {
    return instance;
  }

  /** A tab rotated by 90 degrees gets its width and height swapped, so they are swapped back. */
  public void paintTabbedPaneTab(JComponent c, SyntheticaState state, int tabIndex, int tabPlacement, int runCount,
      int rotation, Graphics g, int x, int y, int w, int h) {
    if (state.isSet(SyntheticaState.State.DISABLED)) {
      g.setColor(DISABLED);
    } else if (state.isSet(SyntheticaState.State.PRESSED)) {
      g.setColor(PRESSED);
    } else if (state.isSet(SyntheticaState.State.SELECTED)) {
      g.setColor(SELECTED);
    } else if (state.isSet(SyntheticaState.State.HOVER)) {
      g.setColor(HOVER);
    } else {
      g.setColor(NORMAL);
    }
    if (rotation % 180 != 0) {
      g.fillRect(x, y, h, w);
    } else {
      g.fillRect(x, y, w, h);
    }
  }
}
