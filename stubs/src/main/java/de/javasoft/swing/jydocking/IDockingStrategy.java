/*
 * Stand-in for JYDocking's IDockingStrategy (JavaSoft's docking library, served by no registry here):
 * how docking ports are made.
 */
package de.javasoft.swing.jydocking;

public interface IDockingStrategy {
}
