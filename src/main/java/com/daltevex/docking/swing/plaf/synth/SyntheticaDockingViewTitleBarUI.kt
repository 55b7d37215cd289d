/*
 * Paints a docking view title bar through Synthetica's DockingPainter, so active and inactive
 * views are drawn differently.
 */
package com.daltevex.docking.swing.plaf.synth

import com.daltevex.docking.swing.DockingViewTitleBar
import com.daltevex.docking.swing.plaf.basic.BasicDockingViewTitleBarUI

import de.javasoft.docking.ui.painter.DockingPainter
import de.javasoft.plaf.synthetica.SyntheticaState

import java.awt.Graphics

import javax.swing.JComponent
import javax.swing.plaf.ComponentUI

internal class SyntheticaDockingViewTitleBarUI : BasicDockingViewTitleBarUI() {
    companion object {
        @Suppress("ACCIDENTAL_OVERRIDE")
        @JvmStatic
        fun createUI(`object`: JComponent?): ComponentUI {
            // Unlike the content pane UI, each title bar gets its own instance.
            return SyntheticaDockingViewTitleBarUI()
        }
    }

    /**
     * Only delegates to the basic UI and adds no Synthetica-specific setup.
     */
    override fun installUI(`object`: JComponent) {
        super.installUI(`object`)
    }

    /**
     * The component must be a DockingViewTitleBar, because the cast throws ClassCastException for
     * any other JComponent; an active bar is passed the SELECTED state and an inactive one an
     * empty state.
     */
    override fun paintBackground(`object`: JComponent, g: Graphics?, x: Int, y: Int, width: Int, height: Int) {
        DockingPainter.getInstance().paintDockingTitleBarBackground(
            `object`, SyntheticaState(
                if ((`object` as DockingViewTitleBar).isActive) SyntheticaState.State.SELECTED.toInt() else 0
            ), g, x, y, width, height
        )
    }
}
