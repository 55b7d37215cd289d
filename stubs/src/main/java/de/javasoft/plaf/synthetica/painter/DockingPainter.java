/*
 * Stand-in for Synthetica's docking painter (JavaSoft's look and feel, served by no registry
 * here): fills the area it is given, a selected title bar in blue, any other in light grey, a
 * content pane in pale blue.
 */
package de.javasoft.plaf.synthetica.painter;

import de.javasoft.plaf.synthetica.SyntheticaState;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JComponent;

public class DockingPainter {
  public static final Color TITLE_SELECTED = new Color(80, 120, 190);
  public static final Color TITLE = new Color(205, 210, 220);
  public static final Color CONTENT = new Color(235, 240, 250);

  private static final DockingPainter instance = new DockingPainter(TITLE_SELECTED, TITLE, CONTENT);

  private final Color titleSelected;
  private final Color title;
  private final Color content;

  protected DockingPainter(Color titleSelected, Color title, Color content) {
    this.titleSelected = titleSelected;
    this.title = title;
    this.content = content;
  }

  public static DockingPainter getInstance() {
    return instance;
  }

  public void paintDockingTitleBarBackground(JComponent c, SyntheticaState state, Graphics g, int x, int y, int w, int h) {
    g.setColor(state.isSet(SyntheticaState.State.SELECTED) ? titleSelected : title);
    g.fillRect(x, y, w, h);
  }

  public void paintDockingContentPaneBackground(JComponent c, SyntheticaState state, Graphics g, int x, int y, int w, int h) {
    g.setColor(content);
    g.fillRect(x, y, w, h);
  }
}
