/*
 * Stand-in for JYDocking's IDockableAcceptor (JavaSoft's docking library, newer packages, served by no registry
 * here): decides whether a dockable may be docked into a region.
 */
package de.javasoft.docking.controls;

public interface IDockableAcceptor {
  boolean acceptDockable(IDockable dockable, String region);
}
