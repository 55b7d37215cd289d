/*
 * Stand-in for JYDocking's IDockableAcceptor (JavaSoft's docking library, served by no registry here):
 * decides whether a dockable may be docked into a region.
 */
package de.javasoft.swing.jydocking;

public interface IDockableAcceptor {
  boolean acceptDockable(IDockable dockable, String region);
}
