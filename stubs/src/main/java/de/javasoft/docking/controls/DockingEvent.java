/*
 * Stand-in for JYDocking's DockingEvent (JavaSoft's docking library, newer packages, served by no registry
 * here): the event handed to the dockables' callbacks.
 */
package de.javasoft.docking.controls;

public class DockingEvent {
}
