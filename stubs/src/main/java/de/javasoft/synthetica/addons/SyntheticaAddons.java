/*
 * Stand-in for Synthetica's addon registry (JavaSoft's look and feel, served by no registry here):
 * hands each addon on to SwingX's LookAndFeelAddons, which does that work.
 */
package de.javasoft.synthetica.addons;

import org.jdesktop.swingx.plaf.ComponentAddon;
import org.jdesktop.swingx.plaf.LookAndFeelAddons;

public final class SyntheticaAddons {
  private SyntheticaAddons() {
  }

  public static void contribute(ComponentAddon addon) {
    LookAndFeelAddons.contribute(addon);
  }
}
