/*
 * Stand-in for JYDocking's IDockingEventListener (JavaSoft's docking library, served by no registry here):
 * a listener type the dockables keep in a list.
 */
package de.javasoft.swing.jydocking;

public interface IDockingEventListener {
}
