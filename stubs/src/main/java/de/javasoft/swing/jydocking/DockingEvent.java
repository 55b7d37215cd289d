/*
 * Stand-in for JYDocking's DockingEvent (JavaSoft's docking library, served by no registry here):
 * the event handed to the dockables' callbacks.
 */
package de.javasoft.swing.jydocking;

public class DockingEvent {
}
