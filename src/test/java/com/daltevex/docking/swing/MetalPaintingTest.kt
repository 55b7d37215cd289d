/*
 * Runs entirely on the event dispatch thread under Metal. It first checks that a DockingButton
 * gets the Metal button UI and that synthetic mouse events drive its rollover and selection. It
 * then paints a dockable's title bar and content pane off-screen through the shared pixel helper
 * and compares the top-left pixel with BasicDockingPainter's colours. Last, it checks that a title
 * bar's action button runs its action and that a button UI class registered in UIManager is picked
 * up.
 */
package com.daltevex.docking.swing

import com.daltevex.docking.DockingAnchor
import com.daltevex.docking.SwingTestSupport.button
import com.daltevex.docking.SwingTestSupport.findAll
import com.daltevex.docking.SwingTestSupport.onEdt
import com.daltevex.docking.swing.SyntheticaPaintingTest.Companion.pixel
import com.daltevex.docking.swing.plaf.metal.MetalDockingButtonUI
import de.javasoft.docking.ui.BasicDockingPainter
import java.awt.event.ActionEvent
import java.awt.event.MouseEvent
import javax.swing.AbstractAction
import javax.swing.Action
import javax.swing.JPanel
import javax.swing.UIManager
import javax.swing.plaf.metal.MetalLookAndFeel
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

/** Under Metal the Kotlin stack paints through the Metal button UI and the Basic UIs. */
class MetalPaintingTest {

    @Test
    fun buttonsToggleAndTitleBarsAndContentPanesPaintThroughTheBasicUis() = onEdt {
        UIManager.setLookAndFeel(MetalLookAndFeel())
        val button = DockingButton(DockingAnchor.TOP)
        assertTrue(button.getUI() is MetalDockingButtonUI)
        // The width of 60 puts the exit event at x = 70 outside the button, and pixel-free checks
        // still need a non-zero size for hit testing.
        button.setSize(60, 24)
        button.dispatchEvent(MouseEvent(button, MouseEvent.MOUSE_ENTERED, 0, 0, 5, 5, 0, false))
        assertTrue(button.model.isRollover)
        // A press followed by a release of button 1 is a full click, which toggles the selection;
        // a press alone would leave the button unselected.
        button.dispatchEvent(MouseEvent(button, MouseEvent.MOUSE_PRESSED, 0, MouseEvent.BUTTON1_DOWN_MASK, 5, 5, 1, false, MouseEvent.BUTTON1))
        button.dispatchEvent(MouseEvent(button, MouseEvent.MOUSE_RELEASED, 0, MouseEvent.BUTTON1_DOWN_MASK, 5, 5, 1, false, MouseEvent.BUTTON1))
        assertTrue(button.isSelected)
        button.dispatchEvent(MouseEvent(button, MouseEvent.MOUSE_EXITED, 0, 0, 70, 5, 0, false))
        assertFalse(button.model.isRollover)

        val dockable = SwingDockable(JPanel(), "One", null)
        val view = findAll(dockable.component, DockingView::class.java)[0]
        // The title bar only gets non-zero bounds once the view has a size and is laid out, and
        // pixel cannot paint a zero-size component.
        view.setSize(200, 100)
        view.doLayout()
        val titleBar = dockable.getTitledBar()!!
        assertEquals(BasicDockingPainter.TITLE, pixel(titleBar, 0, 0))
        // Activating the view makes the title bar switch from TITLE to TITLE_SELECTED.
        view.isActive = true
        assertEquals(BasicDockingPainter.TITLE_SELECTED, pixel(titleBar, 0, 0))
        assertEquals(BasicDockingPainter.CONTENT, pixel(findAll(view, DockingViewContentPane::class.java)[0], 0, 0))

        var closed = 0
        val close = object : AbstractAction("Close") {
            override fun actionPerformed(e: ActionEvent) {
                closed++
            }
        }
        val bar = DockingViewTitleBar("Title", arrayOf<Action>(close))
        button(bar, "Close").doClick()
        assertEquals(1, closed)
        assertNull(bar.getTitleIcon())

        // Registers the class name under the button's UI class ID, so buttons created afterwards
        // look their UI up through UIManager.
        UIManager.put(DockingButton.uiClassID, MetalDockingButtonUI::class.java.name)
        assertTrue(DockingButton(DockingAnchor.LEFT).getUI() is MetalDockingButtonUI, "a registered button UI is used")
    }
}
