/*
 * Paints a docking view's content-pane background through Synthetica's DockingPainter, so it
 * follows the active theme, and leaves all other behavior to the basic UI. createUI returns one
 * shared instance, since paintBackground takes everything it needs from its arguments.
 */
package com.daltevex.docking.swing.plaf.synth

import com.daltevex.docking.swing.plaf.basic.BasicDockingViewContentPaneUI

import de.javasoft.docking.ui.painter.DockingPainter
import de.javasoft.plaf.synthetica.SyntheticaState

import java.awt.Graphics

import javax.swing.JComponent
import javax.swing.plaf.ComponentUI

internal class SyntheticaDockingViewContentPaneUI : BasicDockingViewContentPaneUI() {
    /**
     * SyntheticaState(0) carries no flags, so the background does not change with component state.
     */
    override fun paintBackground(`object`: JComponent?, g: Graphics?, x: Int, y: Int, width: Int, height: Int) {
        DockingPainter.getInstance().paintDockingContentPaneBackground(
            `object`,
            SyntheticaState(0), g, x, y, width, height
        )
    }

    companion object {
        private val instance = SyntheticaDockingViewContentPaneUI()
        @Suppress("ACCIDENTAL_OVERRIDE")
        @JvmStatic
        fun createUI(component: JComponent?): ComponentUI {
            return instance
        }
    }
}
