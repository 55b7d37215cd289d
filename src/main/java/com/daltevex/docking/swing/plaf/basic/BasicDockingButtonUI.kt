/*
 * Docking button UI built on Swing's basic button pieces. installUI installs the toggle-button
 * colours and font, then one BasicButtonListener registered as mouse, motion, focus, change and
 * property-change listener. uninstallUI finds every BasicButtonListener among the mouse listeners,
 * removes each from those same five lists and calls uninstallDefaults. The preferred size comes
 * from BasicGraphicsUtils with the button's own icon-text gap.
 */
package com.daltevex.docking.swing.plaf.basic

import com.daltevex.docking.swing.plaf.DockingButtonUI
import java.awt.Dimension
import javax.swing.AbstractButton
import javax.swing.JComponent
import javax.swing.LookAndFeel
import javax.swing.plaf.basic.BasicButtonListener
import javax.swing.plaf.basic.BasicGraphicsUtils

/**
 * Base of the docking button UIs. Swing's basic button listener makes a click toggle the button
 * and the pointer over it set its rollover; colours and font come from the toggle button defaults.
 */
open class BasicDockingButtonUI : DockingButtonUI() {

    /**
     * Keys are built from this prefix, for example ToggleButton.background.
     */
    protected val propertyPrefix: String
        get() = "ToggleButton."

    override fun installUI(c: JComponent) {
        val button = c as AbstractButton
        installDefaults(button)
        // A single listener serves all five roles; uninstallUI finds it again only because it is
        // also a mouse listener.
        val listener = BasicButtonListener(button)
        button.addMouseListener(listener)
        button.addMouseMotionListener(listener)
        button.addFocusListener(listener)
        button.addChangeListener(listener)
        button.addPropertyChangeListener(listener)
    }

    override fun uninstallUI(c: JComponent) {
        val button = c as AbstractButton
        // filterIsInstance also removes any other BasicButtonListener on the button, not only the
        // one added here.
        for (listener in button.mouseListeners.filterIsInstance<BasicButtonListener>()) {
            button.removeMouseListener(listener)
            button.removeMouseMotionListener(listener)
            button.removeFocusListener(listener)
            button.removeChangeListener(listener)
            button.removePropertyChangeListener(listener)
        }
        uninstallDefaults(button)
    }

    open fun installDefaults(b: AbstractButton?) {
        // installColorsAndFont replaces a colour or font only when the current one is null or a
        // UIResource, so values the application set survive.
        LookAndFeel.installColorsAndFont(b, propertyPrefix + "background", propertyPrefix + "foreground", propertyPrefix + "font")
    }

    /**
     * Empty hook for subclasses; the installed colours and font stay on the button.
     */
    protected open fun uninstallDefaults(b: AbstractButton?) {
    }

    override fun getPreferredSize(c: JComponent): Dimension {
        val button = c as AbstractButton
        return BasicGraphicsUtils.getPreferredButtonSize(button, button.iconTextGap)
    }
}
