/*
 * Stand-in for JYDocking's look-and-feel addon (JavaSoft's docking library, newer packages, served
 * by no registry here). The real one registers the UIs of JYDocking's own components, none of which
 * the project uses, so this one registers nothing.
 */
package de.javasoft.docking.ui.addons;

import org.jdesktop.swingx.plaf.AbstractComponentAddon;

public class JYDockingAddon extends AbstractComponentAddon {
  public JYDockingAddon() {
    super("JYDocking");
  }
}
