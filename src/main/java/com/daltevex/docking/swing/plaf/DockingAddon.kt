/*
 * Registers the UI delegate class names for docking views, their title bars and their content
 * panes through the SwingX look-and-feel addon mechanism. When the addon's basic defaults are
 * built, the look and feel active at that moment decides between the Synthetica delegates and the
 * basic ones. A resource bundle of docking defaults is then appended.
 */
package com.daltevex.docking.swing.plaf

import androidx.compose.runtime.internal.StabilityInferred
import de.javasoft.plaf.synthetica.SyntheticaLookAndFeel
import de.javasoft.widgets.util.WidgetUtils
import java.util.MissingResourceException
import javax.swing.UIManager
import org.jdesktop.swingx.plaf.AbstractComponentAddon
import org.jdesktop.swingx.plaf.DefaultsList
import org.jdesktop.swingx.plaf.LookAndFeelAddons

@StabilityInferred(parameters = 1)
class DockingAddon() : AbstractComponentAddon("Docking") {
  override fun uninitialize(addons: LookAndFeelAddons?) {
    super.uninitialize(addons)
  }

  override fun addBasicDefaults(addons: LookAndFeelAddons?, defaults: DefaultsList) {
    super.addBasicDefaults(addons, defaults)

    // The check runs each time the defaults are built, so the three delegate keys always switch
    // together.
    if (UIManager.getLookAndFeel() is SyntheticaLookAndFeel) {
      defaults.add("DockingViewUI", "de.javasoft.docking.ui.SyntheticaDockingViewUI")
      defaults.add(
        "DockingViewTitleBarUI",
        "com.daltevex.docking.swing.plaf.synth.SyntheticaDockingViewTitleBarUI"
      )
      defaults.add(
        "DockingViewContentPaneUI",
        "com.daltevex.docking.swing.plaf.synth.SyntheticaDockingViewContentPaneUI"
      )
    } else {
      defaults.add("DockingViewUI", "de.javasoft.docking.ui.BasicDockingViewUI")
      defaults.add("DockingViewTitleBarUI", "com.daltevex.docking.swing.plaf.basic.BasicDockingViewTitleBarUI")
      defaults.add("DockingViewContentPaneUI", "com.daltevex.docking.swing.plaf.basic.BasicDockingViewContentPaneUI")
    }

    // A missing bundle only prints a stack trace, and the three UI class keys added above stay
    // registered.
    try {
      WidgetUtils.addResourceBundleToDefaults("de.javasoft.swing.plaf.resources.docking", defaults)
    } catch (e: MissingResourceException) { // do not fail if resource is missing
      e.printStackTrace()
    }
  }
}
