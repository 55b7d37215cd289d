/*
 * Tests the Doodle docking panel through the same attach, bar and divider API as the other
 * toolkits, reading the view tree directly without rendering anything. One test captures the
 * demo's printed report of each side before and after a toggle press. Another attaches, shows,
 * hides, detaches and disposes dockables. A third sets the root size by hand and checks divider
 * sizes, relative resizing and the orientation switch.
 */
package com.daltevex.docking.doodle

import com.daltevex.docking.AttachAnchor
import com.daltevex.docking.doodle.DoodleDockingDemo.Content
import io.nacular.doodle.core.View
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class DoodleDockingTest {

    /**
     * Flattens the tree with each view before its children.
     */
    private fun views(root: View): List<View> = listOf(root) + root.children.flatMap { views(it) }

    /** The side container the view is shown in, or null. */
    private fun containerOf(root: View, view: View) =
        views(root).filterIsInstance<DoodleDockingContainer>().firstOrNull { it.children.contains(view) }

    @Test
    fun theExampleShowsTheFirstOfEachSideAndThePressedToggleInstead() {
        // The demo reports its state by printing, so System.out is captured and then restored in
        // finally, even if main throws.
        val out = ByteArrayOutputStream()
        val old = System.out
        System.setOut(PrintStream(out, true))
        try {
            DoodleDockingDemo.main(emptyArray())
        } finally {
            System.setOut(old)
        }
        val lines = out.toString().lines()
        // The "press Two" line splits the output into before and after the toggle. If that line is
        // missing, indexOf gives -1 and subList throws.
        val press = lines.indexOf("press Two")
        assertEquals("centre: Zero", lines[0])
        assertTrue(lines.subList(0, press).containsAll(listOf("west: One shown [One, Two, Three]", "south: Five shown [Five, Six]", "east: nothing shown []")))
        assertTrue(lines.subList(press, lines.size).containsAll(listOf("west: Two shown [One, Two, Three]", "south: Five shown [Five, Six]")))
    }

    @Test
    fun dockablesAttachShowHideDetachAndGoAway() {
        val panel = DoodleDockingFactory.instance.createDockingPanel(true)
        val root = panel.nativeComponent
        // One Content is made per anchor, named after it, including CENTER.
        val views = AttachAnchor.values().associateWith { Content(it.name) }
        for ((anchor, view) in views) {
            // The short title is the anchor name's first letter, the title is the full name, and
            // the description wraps it.
            panel.attach(panel.createDecoratedDockable(view, anchor.name.take(1), anchor.name, "the ${anchor.name} view"), anchor)
        }
        // Attaching at CENTER makes the view the inner component rather than adding it to a bar.
        assertSame(views[AttachAnchor.CENTER], panel.innerComponent)
        val left = panel.westDockingBar!!.dockables!![0]
        assertEquals(listOf("L", "LEFT", "the LEFT view"), listOf(left.shortTitle, left.title, left.description))
        for (anchor in listOf(AttachAnchor.LEFT, AttachAnchor.RIGHT, AttachAnchor.TOP, AttachAnchor.BOTTOM)) {
            // The first dockable of each side is shown, so each of the four containers is visible.
            assertTrue(containerOf(root, views[anchor]!!)!!.visible, anchor.name)
        }

        val naked = panel.createNakedDockable(Content("Naked"), "Naked", "icon.png")!!
        assertEquals("icon.png", naked.iconURL)
        panel.attach(naked, AttachAnchor.LEFT)
        val bar = panel.westDockingBar!!
        // Attaching a second dockable does not activate it. Activating it then deactivates left,
        // leaving only the naked component in the west container.
        assertFalse(bar.isActive(naked))
        bar.setActive(naked, true)
        assertFalse(bar.isActive(left))
        val west = containerOf(root, naked.component!!)!!
        assertEquals(listOf(naked.component), west.children)
        // Deactivating the shown dockable hides the container and empties it.
        bar.setActive(naked, false)
        assertFalse(west.visible)
        assertTrue(west.children.isEmpty())

        bar.setActive(left, true)
        // The bar then keeps one button, for left.
        bar.detach(naked)
        assertEquals(1, bar.nativeComponent.children.size)
        assertTrue(bar.isActive(left), "detaching a hidden dockable leaves the shown one")
        // removeAll clears both the dockable list and the bar's button views.
        panel.northDockingBar!!.removeAll()
        assertTrue(panel.northDockingBar!!.dockables!!.isEmpty())
        assertTrue(panel.northDockingBar!!.nativeComponent.children.isEmpty())

        // dispose clears the back-references: the dockable's bar and the panel's west bar both
        // read null.
        panel.dispose()
        assertNull(left.dockingBar)
        assertNull(panel.westDockingBar)
    }

    @Test
    fun orientationAndDividerSizesWithHiddenSidesGivingTheirRoomToTheCentre() {
        val panel = DoodleDockingFactory.instance.createDockingPanel(true)
        val root = panel.nativeComponent
        // The root size is set by hand, since nothing lays the panel out.
        root.width = 1000.0
        root.height = 600.0
        val centre = Content("centre")
        panel.innerComponent = centre
        val w = Content("w")
        panel.attach(panel.createNakedDockable(w, "w"), AttachAnchor.LEFT)
        panel.attach(panel.createNakedDockable(Content("e"), "e"), AttachAnchor.RIGHT)
        panel.horizontalFirstDividerSize = 250.0
        panel.horizontalLastDividerSize = 300.0
        assertEquals(250.0, panel.horizontalFirstDividerSize)
        assertEquals(300.0, panel.horizontalLastDividerSize)
        // The sides take 250 and 300, so the centre gets 1000 - 250 - 300 = 450.
        assertEquals(450.0, centre.width)
        assertEquals(listOf(250.0, 600.0), listOf(w.width, w.height), "a side view has its container's size")
        // With nothing at top or bottom, the vertical sizes read 0 and the centre keeps the full
        // height of 600.
        assertEquals(0.0, panel.verticalFirstDividerSize, "an empty side reads 0")
        assertEquals(600.0, centre.height, "empty sides take no room")

        // Relative sizing is on by default, so doubling the width doubles 250 to 500.
        root.width = 2000.0
        assertEquals(500.0, panel.horizontalFirstDividerSize)
        assertEquals(500.0, w.width)
        // With relative sizing off, shrinking the root back to 1000 keeps 500.
        panel.setHorizontalRelativeSize(false)
        root.width = 1000.0
        assertEquals(500.0, panel.horizontalFirstDividerSize)

        val east = panel.eastDockingBar!!
        // Hiding east gives its room to the centre: 1000 - 500 = 500.
        east.setActive(east.dockables!![0], false)
        assertEquals(500.0, centre.width)

        // The orientation switch changes which splitter is outer but keeps the centre instance.
        panel.setOrientation(false)
        assertSame(centre, panel.innerComponent)
        panel.horizontalFirstDividerSize = 120.0
        assertEquals(120.0, panel.horizontalFirstDividerSize)
        // East is still hidden, so only west's 120 is taken from the width.
        assertEquals(1000.0 - 120.0, centre.width, "the outer splitter now holds west and east")
        assertEquals(2, panel.westDockingBar!!.dockables!!.size + panel.eastDockingBar!!.dockables!!.size)
    }
}
