/*
 * Stand-in for JYDocking's default docking button factory (JavaSoft's docking library, served by
 * no registry here).
 */
package de.javasoft.docking.ui.controls;

public class DockingButtonFactory implements IDockingButtonFactory {
}
