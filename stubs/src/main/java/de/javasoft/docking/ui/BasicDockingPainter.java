/*
 * Stand-in for JYDocking's basic docking painter (JavaSoft's docking library, served by no
 * registry here): paints like Synthetica's docking painter, a selected title bar in steel blue,
 * any other in grey, a content pane in light grey.
 */
package de.javasoft.docking.ui;

import de.javasoft.plaf.synthetica.painter.DockingPainter;

import java.awt.Color;

public class BasicDockingPainter extends DockingPainter {
  public static final Color TITLE_SELECTED = new Color(105, 128, 180);
  public static final Color TITLE = new Color(184, 184, 184);
  public static final Color CONTENT = new Color(238, 238, 238);

  private static final BasicDockingPainter instance = new BasicDockingPainter();

  private BasicDockingPainter() {
    super(TITLE_SELECTED, TITLE, CONTENT);
  }

  public static BasicDockingPainter getInstance() {
    return instance;
  }
}
