/*
 * Stand-in for JYDocking's IDockingPort (JavaSoft's docking library, served by no registry here):
 * the place a dockable is docked in.
 */
package de.javasoft.swing.jydocking;

public interface IDockingPort {
}
