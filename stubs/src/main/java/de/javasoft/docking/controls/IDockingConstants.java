/*
 * Stand-in for JYDocking's IDockingConstants (JavaSoft's docking library, newer packages, served by no registry
 * here): the constants interface DockableComponentWrapper implements; the project reads none of it.
 */
package de.javasoft.docking.controls;

public interface IDockingConstants {
}
