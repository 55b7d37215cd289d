/*
 * Stand-in for JYDocking's IDockingPort (JavaSoft's docking library, newer packages, served by no registry
 * here): the place a dockable is docked in.
 */
package de.javasoft.docking.controls;

public interface IDockingPort {
}
