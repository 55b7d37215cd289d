/*
 * Stand-in for JYDocking's docking button factory type (JavaSoft's docking library, served by no
 * registry here); the project calls nothing through it.
 */
package de.javasoft.docking.ui.controls;

public interface IDockingButtonFactory {
}
