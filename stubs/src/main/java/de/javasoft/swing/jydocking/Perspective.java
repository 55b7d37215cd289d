/*
 * Stand-in for JYDocking's Perspective (JavaSoft's docking library, served by no registry here):
 * a saved arrangement of dockables.
 */
package de.javasoft.swing.jydocking;

public class Perspective {
}
