/*
 * Stand-in for JYDocking's Perspective (JavaSoft's docking library, newer packages, served by no registry
 * here): a saved arrangement of dockables.
 */
package de.javasoft.docking.controls;

public class Perspective {
}
