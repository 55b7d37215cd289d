/*
 * Stand-in for JYDocking's DockingStrategy (JavaSoft's docking library, served by no registry here):
 * the base strategy that JYDockingStrategy extends.
 */
package de.javasoft.swing.jydocking;

public abstract class DockingStrategy implements IDockingStrategy {
  protected abstract IDockingPort createDockingPortImpl(IDockingPort source);
}
