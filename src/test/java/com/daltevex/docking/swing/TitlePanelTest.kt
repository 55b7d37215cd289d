/*
 * Checks a 20 by 100 TitlePanel at its top and bottom rows. It starts with the inactive colours,
 * switches at once to active, checks that the change was repainted, and switches back. It then
 * switches to active with animation and expects the same active colours after a 400 ms wait. A
 * RepaintManager installed process-wide records every component marked dirty.
 */
package com.daltevex.docking.swing

import com.daltevex.docking.SwingTestSupport.onEdt
import com.daltevex.docking.swing.SyntheticaPaintingTest.Companion.pixel
import java.awt.Color
import javax.swing.JComponent
import javax.swing.RepaintManager
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class TitlePanelTest {

    /**
     * Samples the top and bottom rows, so both ends of the gradient are compared.
     */
    private fun colours(panel: TitlePanel) = listOf(pixel(panel, 0, 0), pixel(panel, 0, 99))

    @Test
    fun movesBetweenItsGradientsAtOnceOrAnimated() {
        val panel = TitlePanel()
        panel.setSize(20, 100)
        val inactive = onEdt<List<Color>> { colours(panel) }
        assertEquals(Color(184, 184, 184), inactive[0])

        val repainted = ArrayList<JComponent>()
        RepaintManager.setCurrentManager(object : RepaintManager() {
            override fun addDirtyRegion(c: JComponent, x: Int, y: Int, w: Int, h: Int) {
                repainted.add(c)
                super.addDirtyRegion(c, x, y, w, h)
            }
        })
        val active = onEdt<List<Color>> { panel.setActive(true, false); colours(panel) }
        // The active top colour is the steel blue made brighter once.
        assertEquals(Color(105, 128, 180).brighter(), active[0])
        assertTrue(panel in repainted, "the change at once is repainted")
        onEdt { panel.setActive(false, false) }
        assertEquals(inactive, onEdt<List<Color>> { colours(panel) })

        onEdt { panel.setActive(true, true) }
        // The sleep runs on the test thread, leaving the event dispatch thread free to run the
        // animation before the colours are sampled again.
        Thread.sleep(400)
        assertEquals(active, onEdt<List<Color>> { colours(panel) })
    }
}
