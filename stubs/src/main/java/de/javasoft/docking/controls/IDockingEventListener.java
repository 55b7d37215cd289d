/*
 * Stand-in for JYDocking's IDockingEventListener (JavaSoft's docking library, newer packages, served by no registry
 * here): a listener type the dockables keep in a list.
 */
package de.javasoft.docking.controls;

public interface IDockingEventListener {
}
