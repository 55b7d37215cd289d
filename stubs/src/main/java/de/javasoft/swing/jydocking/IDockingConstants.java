/*
 * Stand-in for JYDocking's IDockingConstants (JavaSoft's docking library, served by no registry here):
 * the constants interface the dockables implement; the project reads none of it.
 */
package de.javasoft.swing.jydocking;

public interface IDockingConstants {
}
