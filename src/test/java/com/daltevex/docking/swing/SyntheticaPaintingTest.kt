/*
 * Installs the Synthetica look and feel and paints a left-anchored DockingButton and a dockable's
 * title bar and content pane off-screen. It compares the top-left pixel with the colours of
 * Synthetica's tab and docking painters for the normal, hover, selected and active states. The
 * companion pixel helper is shared with the Metal and TitlePanel tests.
 */
package com.daltevex.docking.swing

import com.daltevex.docking.DockingAnchor
import com.daltevex.docking.SwingTestSupport.findAll
import com.daltevex.docking.SwingTestSupport.onEdt
import de.javasoft.plaf.synthetica.SyntheticaLookAndFeel
import de.javasoft.plaf.synthetica.painter.DockingPainter
import de.javasoft.plaf.synthetica.painter.TabbedPanePainter
import java.awt.Color
import java.awt.image.BufferedImage
import javax.swing.JComponent
import javax.swing.JPanel
import javax.swing.UIManager
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

/** Under the Synthetica look and feel the Kotlin stack paints through Synthetica's painters. */
class SyntheticaPaintingTest {

    @Test
    fun buttonsTitleBarsAndContentPanesPaintThroughSyntheticaPainters() = onEdt {
        UIManager.setLookAndFeel(SyntheticaLookAndFeel())
        val button = DockingButton(DockingAnchor.LEFT)
        button.text = "One"
        // A left-anchored button is tall and narrow, so it is sized 24 by 60.
        button.setSize(24, 60)
        assertEquals(TabbedPanePainter.NORMAL, pixel(button, 0, 0))
        // Setting the model's rollover flag directly changes the painted colour without any mouse
        // events.
        button.model.isRollover = true
        assertEquals(TabbedPanePainter.HOVER, pixel(button, 0, 0))
        button.isSelected = true
        assertEquals(TabbedPanePainter.SELECTED, pixel(button, 0, 0))

        val dockable = SwingDockable(JPanel(), "One", null)
        val view = findAll(dockable.component, DockingView::class.java)[0]
        view.setSize(200, 100)
        view.doLayout()
        val titleBar = dockable.getTitledBar()!!
        assertEquals(DockingPainter.TITLE, pixel(titleBar, 0, 0))
        view.isActive = true
        assertEquals(DockingPainter.TITLE_SELECTED, pixel(titleBar, 0, 0))
        assertEquals(DockingPainter.CONTENT, pixel(findAll(view, DockingViewContentPane::class.java)[0], 0, 0))
    }

    companion object {
        /**
         * Paints the component at its current size into an RGB image and returns the colour at (x,
         * y). Callers must size the component first, because BufferedImage rejects a zero width or
         * height. TYPE_INT_RGB stores no alpha, so the colours compared are opaque.
         */
        fun pixel(c: JComponent, x: Int, y: Int): Color {
            val image = BufferedImage(c.width, c.height, BufferedImage.TYPE_INT_RGB)
            val g = image.createGraphics()
            c.paint(g)
            g.dispose()
            return Color(image.getRGB(x, y))
        }
    }
}
