/*
 * Hands out one shared factory, reached through instance, that creates a new SwingDockingPanel on
 * every call.
 */
package com.daltevex.docking.swing

import com.daltevex.docking.DockingFactory
import com.daltevex.docking.DockingPanel
import javax.swing.JComponent

class SwingDockingFactory : DockingFactory<JComponent> {
    private constructor() {}

    companion object {
        val instance = SwingDockingFactory()
    }

    override fun createDockingPanel(vertical: Boolean): DockingPanel<JComponent> {
        return SwingDockingPanel(vertical)
    }

}
