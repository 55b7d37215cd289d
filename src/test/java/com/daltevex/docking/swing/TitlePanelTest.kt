package com.daltevex.docking.swing

import com.daltevex.docking.SwingTestSupport.onEdt
import com.daltevex.docking.swing.SyntheticaPaintingTest.Companion.pixel
import java.awt.Color
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class TitlePanelTest {

    private fun colours(panel: TitlePanel) = listOf(pixel(panel, 0, 0), pixel(panel, 0, 99))

    @Test
    fun movesBetweenItsGradientsAtOnceOrAnimated() {
        val panel = TitlePanel()
        panel.setSize(20, 100)
        val inactive = onEdt<List<Color>> { colours(panel) }
        assertEquals(Color(184, 184, 184), inactive[0])

        val active = onEdt<List<Color>> { panel.setActive(true, false); colours(panel) }
        assertEquals(Color(105, 128, 180).brighter(), active[0])
        onEdt { panel.setActive(false, false) }
        assertEquals(inactive, onEdt<List<Color>> { colours(panel) })

        onEdt { panel.setActive(true, true) }
        Thread.sleep(400)
        assertEquals(active, onEdt<List<Color>> { colours(panel) })
    }
}
