/*
 * A border-layout panel for a docking view's content, given a fixed component name. Its delegate
 * is a DockingViewContentPaneUI that SwingX LookAndFeelAddons resolves for the current look and
 * feel under uiClassID.
 */
package com.daltevex.docking.swing

import com.daltevex.docking.swing.plaf.DockingViewContentPaneUI
import java.awt.BorderLayout
import javax.swing.JPanel
import org.jdesktop.swingx.plaf.LookAndFeelAddons

class DockingViewContentPane : JPanel(BorderLayout()) {
    init {
        setName("JYDocking.dockingView.contentPane")
    }

    override fun getUIClassID(): String = Companion.uiClassID

    override fun updateUI() {
        setUI(LookAndFeelAddons.getUI(this, DockingViewContentPaneUI::class.java))
    }

    /**
     * The cast relies on updateUI having installed that delegate type.
     */
    override fun getUI(): DockingViewContentPaneUI {
        return super.getUI() as DockingViewContentPaneUI
    }

    companion object {
        const val uiClassID: String = "DockingViewContentPaneUI"

        private const val serialVersionUID = 8781589092249213482L
    }
}
