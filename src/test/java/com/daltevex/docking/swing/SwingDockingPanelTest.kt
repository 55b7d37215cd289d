/*
 * Each test builds a SwingDockingDemo on the event dispatch thread, finds its SwingDockingPanel,
 * and disposes every window afterwards. The tests attach, toggle and detach dockables on the four
 * bars, and float a dockable into an always-on-top frame that docks back when closed. They also
 * slide content into an undecorated window, switch the orientation of the nested split panes, and
 * read and set divider sizes in pixels. Changes to Swing state go through onEdt, while assertions
 * read the results from the test thread once onEdt has returned. The expected titles, order and
 * sizes come from how the demo fills the panel.
 */
package com.daltevex.docking.swing

import com.daltevex.docking.AttachAnchor
import com.daltevex.docking.DockingSplitPane
import com.daltevex.docking.SwingTestSupport.button
import com.daltevex.docking.SwingTestSupport.disposeWindows
import com.daltevex.docking.SwingTestSupport.findAll
import com.daltevex.docking.SwingTestSupport.onEdt
import java.awt.event.WindowEvent
import javax.swing.JFrame
import javax.swing.JMenuItem
import javax.swing.JPanel
import javax.swing.SwingUtilities
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNotSame
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test

/** The jobs of the Kotlin Swing panel, through SwingDockingDemo and the toolkit-neutral API. */
class SwingDockingPanelTest {

    /**
     * Reassigned before every test by start, so no state carries over between tests.
     */
    lateinit var demo: SwingDockingDemo
    lateinit var panel: SwingDockingPanel

    @BeforeEach
    fun start() {
        demo = onEdt<SwingDockingDemo> { SwingDockingDemo() }
        panel = findAll(demo.frame, SwingDockingPanel::class.java)[0]
    }

    @AfterEach
    fun close() = disposeWindows()

    /**
     * Takes the first DockingSplitPane that findAll returns under the panel. The tests treat it as
     * the outer split, whose inner component is a second split holding the centre.
     */
    private fun outer() = findAll(panel, DockingSplitPane::class.java)[0]

    @Test
    fun dockablesAttachToEachBarAndTheirButtonsToggleThem() {
        // The demo attaches four dockables to the west bar in this order, and the first of them
        // starts out active.
        assertEquals(listOf("One", "Two", "Three", "Four"), panel.westDockingBar!!.dockables!!.map { it.shortTitle })
        val west = panel.westContainerPanel!!
        assertTrue(panel.westDockingBar!!.isActive(panel.westDockingBar!!.dockables!![0]))
        // Clicking Two selects its button, deselects One and puts Two's component into the west
        // container. Clicking Two again leaves nothing active, so the container hides.
        onEdt { button(panel, "Two").doClick() }
        assertTrue(button(panel, "Two").isSelected)
        assertFalse(button(panel, "One").isSelected)
        assertSame(panel.westDockingBar!!.dockables!![1].component, west.getComponent(0))
        onEdt { button(panel, "Two").doClick() }
        assertFalse(west.isVisible)

        val naked = onEdt<SwingNakedDockable> {
            // The icon path is a classpath resource; the check below expects an icon 12 pixels
            // wide.
            val d = panel.createNakedDockable(JPanel(), "Naked", "com/daltevex/docking/swing/floating.png") as SwingNakedDockable
            panel.attach(d, AttachAnchor.RIGHT)
            d
        }
        assertEquals(12, naked.icon!!.iconWidth)
        assertSame(naked.icon, button(panel, "Naked").icon)
        assertTrue(button(panel, "Naked").width > 0, "a button attached to the shown panel is laid out")
        // Naked was attached on the right, so it sits on the east bar. It was never activated, so
        // detaching it leaves the east container showing.
        onEdt { panel.eastDockingBar!!.detach(naked) }
        assertTrue(panel.eastContainerPanel!!.isVisible, "detaching a hidden dockable leaves the shown one")
        // Removing the shown first east dockable leaves only Six, which is not active, so the east
        // container hides.
        onEdt { panel.eastDockingBar!!.detach(panel.eastDockingBar!!.dockables!![0]) }
        assertEquals(listOf("Six"), panel.eastDockingBar!!.dockables!!.map { it.shortTitle })
        assertFalse(panel.eastContainerPanel!!.isVisible)
        // removeAll clears the bar's list and also removes every DockingButton from its native
        // component.
        onEdt { panel.northDockingBar!!.removeAll() }
        assertTrue(panel.northDockingBar!!.dockables!!.isEmpty())
        assertEquals(0, findAll(panel.northDockingBar!!.nativeComponent, DockingButton::class.java).size)
    }

    @Test
    fun floatingOpensAWindowOnTopThatDocksBackWhenClosed() {
        val bar = panel.westDockingBar!!
        val one = bar.dockables!![0] as SwingDockable
        // The Float button lives in the west container's title bar and acts on the shown dockable,
        // One. One's container moves into a new JFrame titled with its short title.
        onEdt { button(panel.westContainerPanel!!, "Float").doClick() }
        val floating = SwingUtilities.windowForComponent(one.container) as JFrame
        assertNotSame(demo.frame, floating)
        assertEquals("One", floating.title)
        assertTrue(floating.isAlwaysOnTop)
        // While One floats, activating it does not select its bar button.
        onEdt { bar.setActive(one, true) }
        assertFalse(button(panel, "One").isSelected)
        // Sending WINDOW_CLOSING docks One back into the demo frame, makes it active again and
        // disposes the floating frame.
        onEdt { floating.dispatchEvent(WindowEvent(floating, WindowEvent.WINDOW_CLOSING)) }
        assertSame(demo.frame, SwingUtilities.windowForComponent(one.container))
        assertTrue(bar.isActive(one))
        assertFalse(floating.isDisplayable)

        val six = panel.eastDockingBar!!.dockables!![1]
        val size = six.component!!.preferredSize
        // The first item of the button's popup menu floats Six. Six was never shown, so its window
        // takes the preferred size recorded beforehand.
        onEdt { (button(panel, "Six").componentPopupMenu.getComponent(0) as JMenuItem).doClick() }
        val sixWindow = SwingUtilities.windowForComponent(six.container) as JFrame
        assertEquals("Six", sixWindow.title)
        assertEquals(size, sixWindow.size, "a never shown dockable floats at its preferred size")
        assertTrue(panel.eastContainerPanel!!.isVisible, "the shown Five stays")

        onEdt { button(panel.northContainerPanel!!, "Hide").doClick() }
        assertFalse(panel.northContainerPanel!!.isVisible)
    }

    @Test
    fun slidingPutsTheContentInASmallUndecoratedWindowAndBack() {
        val bar = panel.southDockingBar!!
        val eight = bar.dockables!![1]
        // Sliding moves Eight's container into an undecorated frame 50 pixels wide. Turning
        // sliding off returns the container to its content pane, empties and disposes that frame,
        // and activates nothing.
        onEdt { bar.setSliding(eight, true) }
        val window = SwingUtilities.windowForComponent(eight.container) as JFrame
        assertTrue(window.isUndecorated)
        assertEquals(50, window.width)
        onEdt { bar.setSliding(eight, false) }
        assertTrue(eight.container!!.parent is DockingViewContentPane)
        assertEquals(0, window.contentPane.componentCount)
        assertFalse(window.isDisplayable)
        assertFalse(bar.isActive(eight), "leaving sliding activates nothing")

        val north = panel.northContainerPanel!!
        // Naked dockables have no content pane, so after sliding back the component returns
        // straight to the north container, still showing and selected.
        val naked = onEdt<SwingNakedDockable> {
            val d = panel.createNakedDockable(JPanel(), "Naked") as SwingNakedDockable
            panel.attach(d, AttachAnchor.TOP)
            panel.northDockingBar!!.setActive(d, true)
            panel.northDockingBar!!.setSliding(d, true)
            panel.northDockingBar!!.setSliding(d, false)
            d
        }
        assertSame(north, naked.component!!.parent)
        assertTrue(naked.component!!.isShowing)
        assertTrue(button(panel, "Naked").isSelected)
    }

    @Test
    fun theCentreAndTheBarsSurviveAnOrientationSwitch() {
        val centre = panel.innerComponent
        // At the start the outer split is vertical with the north container first. After
        // setOrientation(false) it is horizontal, with west first and east last. The centre stays
        // the inner component of the inner split both times.
        assertTrue(outer().isVertical)
        assertSame(centre, (outer().innerComponent as DockingSplitPane).innerComponent)
        assertSame(panel.northContainerPanel, outer().firstComponent)
        onEdt { panel.setOrientation(false) }
        assertFalse(outer().isVertical)
        assertSame(panel.westContainerPanel, outer().firstComponent)
        assertSame(panel.eastContainerPanel, outer().lastComponent)
        assertSame(centre, (outer().innerComponent as DockingSplitPane).innerComponent)
        // Attaching at CENTER replaces the centre and lays the new one out, and it leaves the west
        // bar's four dockables in place.
        onEdt { panel.attach(panel.createDecoratedDockable(JPanel(), "New"), AttachAnchor.CENTER) }
        assertNotSame(centre, panel.innerComponent)
        assertSame(panel.innerComponent, (outer().innerComponent as DockingSplitPane).innerComponent)
        assertTrue(panel.innerComponent!!.width > 0, "the new centre is laid out")
        assertEquals(4, panel.westDockingBar!!.dockables!!.size)
    }

    @Test
    fun dividerSizesAreReadAndSetInPixelsAndFollowTheRelativeResizeMode() {
        // These are the divider sizes the demo sets, in pixels.
        assertEquals(250.0, panel.horizontalFirstDividerSize)
        assertEquals(300.0, panel.horizontalLastDividerSize)
        assertEquals(100.0, panel.verticalFirstDividerSize)
        assertEquals(300.0, panel.verticalLastDividerSize)
        assertTrue(outer().isShowDividerControls)
        // The fraction is dropped, so setting 120.7 gives a west container 120 pixels wide.
        onEdt { panel.horizontalFirstDividerSize = 120.7 }
        assertEquals(120, panel.westContainerPanel!!.width)

        val inner = outer().innerComponent as DockingSplitPane
        val narrow = inner.width
        onEdt { demo.frame.setSize(1500, 700); demo.frame.validate() }
        // In relative resize mode the first divider scales with the inner split's width. For
        // example, an inner split growing from 800 to 1200 pixels gives 120 * 1200 / 800 = 180, in
        // integer arithmetic.
        val scaled = 120 * inner.width / narrow
        assertTrue(scaled > 170)
        assertEquals(scaled.toDouble(), panel.horizontalFirstDividerSize)
        // With relative sizing off, shrinking the frame back restores the inner split's width but
        // leaves the divider at its scaled size.
        onEdt { panel.setHorizontalRelativeSize(false) }
        onEdt { demo.frame.setSize(1000, 700); demo.frame.validate() }
        assertEquals(narrow, inner.width)
        assertEquals(scaled.toDouble(), panel.horizontalFirstDividerSize)
        // Deactivating the west bar's shown dockable hides that side, which then reads 0.
        onEdt { panel.westDockingBar!!.setActive(panel.westDockingBar!!.dockables!![0], false) }
        assertEquals(0.0, panel.horizontalFirstDividerSize, "a hidden side reads 0")
    }

    @Test
    fun disposeDisposesEveryDockableAndBar() {
        val one = panel.westDockingBar!!.dockables!![0] as SwingDockable
        onEdt { panel.dispose() }
        assertEquals(null, one.component)
        assertEquals(null, one.dockingBar)
        assertEquals(null, panel.westDockingBar)
        assertEquals(null, panel.northDockingBar)
    }

    @Test
    fun aLookAndFeelSwitchReachesTheDockablesComponents() {
        val two = panel.westDockingBar!!.dockables!![1] as SwingDockable
        val titleBar = two.getTitledBar()!!
        val before = titleBar.getUI()
        onEdt { panel.updateUI() }
        assertNotSame(before, titleBar.getUI())
    }
}
