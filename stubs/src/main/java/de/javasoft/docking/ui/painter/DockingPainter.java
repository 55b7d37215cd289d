/*
 * Stand-in for JYDocking's Synthetica docking painter (JavaSoft's docking library, newer
 * packages, served by no registry here): paints as Synthetica's docking painter does.
 */
package de.javasoft.docking.ui.painter;

public class DockingPainter extends de.javasoft.plaf.synthetica.painter.DockingPainter {
  private static final DockingPainter instance = new DockingPainter();

  private DockingPainter() {
    super(TITLE_SELECTED, TITLE, CONTENT);
  }

  public static DockingPainter getInstance() {
    return instance;
  }
}
