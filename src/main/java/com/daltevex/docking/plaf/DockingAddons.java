package com.daltevex.docking.plaf;

import de.javasoft.plaf.synthetica.SyntheticaLookAndFeel;

import javax.swing.UIManager;

import org.jdesktop.swingx.plaf.AbstractComponentAddon;
import org.jdesktop.swingx.plaf.DefaultsList;
import org.jdesktop.swingx.plaf.LookAndFeelAddons;

/**
 * Registers the UI delegates of DockableView, DockingTitleBar and DockingContentPane with the
 * SwingX look-and-feel addons, the Synthetica ones under Synthetica and the Basic ones otherwise.
 */
public class DockingAddons extends AbstractComponentAddon {

    public DockingAddons() {
        super("Docking");
    }

    @Override
    protected void addBasicDefaults(LookAndFeelAddons addons, DefaultsList defaults) {
        super.addBasicDefaults(addons, defaults);
        defaults.add("DockingViewUI", "de.javasoft.swing.plaf.DockingViewUI");
        // Picked from the look and feel installed when the defaults are built, again on every
        // look-and-feel change.
        if (UIManager.getLookAndFeel() instanceof SyntheticaLookAndFeel) {
            defaults.add("DockingViewTitleBarUI", "com.daltevex.docking.plaf.synth.SyntheticaDockingViewTitleBarUI");
            defaults.add("DockingViewContentPaneUI", "com.daltevex.docking.plaf.synth.SyntheticaDockingViewContentPaneUI");
        } else {
            defaults.add("DockingViewTitleBarUI", "com.daltevex.docking.plaf.basic.BasicDockingViewTitleBarUI");
            defaults.add("DockingViewContentPaneUI", "com.daltevex.docking.plaf.basic.BasicDockingViewContentPaneUI");
        }
    }
}
