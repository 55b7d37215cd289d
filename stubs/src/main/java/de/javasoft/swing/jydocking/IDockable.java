/*
 * Stand-in for JYDocking's IDockable (JavaSoft's docking library, served by no registry here):
 * the type that DockableView and DockableComponentWrapper implement; the project calls nothing
 * through it.
 */
package de.javasoft.swing.jydocking;

public interface IDockable {
}
