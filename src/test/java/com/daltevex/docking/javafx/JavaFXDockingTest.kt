/*
 * Tests the JavaFX docking demo and the factory panel, running every change on the FX application
 * thread through fx and reading the results on the test thread. The toolkit is started once for
 * the class, with implicit exit off so that closing a demo stage does not end it. nodes also walks
 * SplitPane and ToolBar items, because those controls keep their items in lists separate from
 * their children. Demo tests close their stage at the end. The factory test builds a Scene itself
 * and calls CSS and layout passes explicitly before reading sizes.
 */
package com.daltevex.docking.javafx

import com.daltevex.docking.AttachAnchor
import java.util.concurrent.FutureTask
import java.util.concurrent.TimeUnit
import javafx.application.Platform
import javafx.geometry.Orientation
import javafx.scene.Node
import javafx.scene.Parent
import javafx.scene.Scene
import javafx.scene.control.CheckMenuItem
import javafx.scene.control.Label
import javafx.scene.control.MenuBar
import javafx.scene.control.SplitPane
import javafx.scene.control.ToggleButton
import javafx.scene.control.ToolBar
import javafx.scene.layout.BorderPane
import javafx.scene.layout.GridPane
import javafx.stage.Stage
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeAll
import org.junit.jupiter.api.Test

class JavaFXDockingTest {

    companion object {
        @BeforeAll
        @JvmStatic
        fun startToolkit() {
            try {
                // Platform.startup throws IllegalStateException if the toolkit is already running,
                // as when another test class started it in the same JVM.
                Platform.startup {}
            } catch (e: IllegalStateException) {
                // already started
            }
            // Closing a demo's window must not end the toolkit for the next test.
            Platform.setImplicitExit(false)
        }

        /**
         * The call runs on the FX thread, and get waits up to 10 seconds. A failure comes back
         * wrapped in ExecutionException, and a stall ends in TimeoutException. No extra pulse is
         * awaited, so layouts the call did not run itself may not have happened yet.
         */
        fun <T> fx(call: () -> T): T {
            val task = FutureTask(call)
            Platform.runLater(task)
            return task.get(10, TimeUnit.SECONDS)
        }

        /** Every node below root, through split pane and toolbar items too, whether shown or not. */
        fun nodes(root: Node): Set<Node> = linkedSetOf(root) + ((root as? Parent)?.childrenUnmodifiable ?: emptyList<Node>()).flatMap { nodes(it) } +
            ((root as? SplitPane)?.items ?: emptyList<Node>()).flatMap { nodes(it) } +
            ((root as? ToolBar)?.items ?: emptyList<Node>()).flatMap { nodes(it) }

        inline fun <reified T : Node> all(root: Node): List<T> = nodes(root).filterIsInstance<T>()

        /**
         * The match is the first toggle button with exactly this text. first throws
         * NoSuchElementException if there is none.
         */
        fun button(root: Node, text: String) = all<ToggleButton>(root).first { it.text == text }
    }

    /**
     * The Stage is created and started inside fx, on the FX thread.
     */
    private fun startDemo(): BorderPane = fx {
        val stage = Stage()
        JavaFXDockingDemo().start(stage)
        stage.scene.root as BorderPane
    }

    /**
     * Because nodes lists parents first, the first SplitPane found is the outer one.
     */
    private fun outer(grid: Node) = all<SplitPane>(grid).first()

    @Test
    fun theDemoOpensWithTheBarsAndTheFirstOfEachShown() {
        val root = startDemo()
        val grid = root.center as GridPane
        // The west bar is the toolbar in grid column 0.
        val west = all<ToolBar>(grid).first { GridPane.getColumnIndex(it) == 0 }
        assertEquals(listOf("One", "Two", "Three", "Four"), all<ToggleButton>(west).map { it.text })
        // West buttons are rotated 270 degrees, and Five's button 90 degrees.
        assertEquals(270.0, button(west, "One").rotate)
        assertEquals(90.0, button(grid, "Five").rotate)
        for (first in listOf("One", "Five", "Seven", "Nine")) assertTrue(button(grid, first).isSelected, first)
        assertFalse(button(grid, "Two").isSelected)
        val containers = all<DockingContainer>(grid)
        assertEquals(4, containers.size)
        assertTrue(containers.all { it.isVisible })
        val inner = outer(grid).items[1] as SplitPane
        // The inner splitter's second item is the centre label.
        assertEquals("0xffffffff", (inner.items[1] as Label).text)
        fx { (root.scene.window as Stage).close() }
    }

    @Test
    fun aBarButtonSwapsTheShownDockableAndTheSelectedOneGivesItsRoomToTheCentre() {
        val root = startDemo()
        val grid = root.center as GridPane
        val inner = outer(grid).items[1] as SplitPane
        val west = inner.items[0] as DockingContainer
        fx { button(grid, "Two").fire() }
        assertTrue(button(grid, "Two").isSelected)
        assertFalse(button(grid, "One").isSelected)
        assertEquals("0x008000ff", (west.center as Label).text)
        fx { button(grid, "Two").fire() }
        // Hiding the shown dockable removes west from the inner splitter, leaving two items.
        // Firing Three puts west back at index 0.
        assertFalse(west.isVisible)
        assertFalse(inner.items.contains(west))
        assertEquals(2, inner.items.size)
        fx { button(grid, "Three").fire() }
        assertSame(west, inner.items[0])
        fx { (root.scene.window as Stage).close() }
    }

    @Test
    fun verticalSwitchesWhichSplitterIsOuterAndBack() {
        val root = startDemo()
        val grid = root.center as GridPane
        val centre = (outer(grid).items[1] as SplitPane).items[1]
        val item = (root.top as MenuBar).menus[1].items[0] as CheckMenuItem
        // The splitters are collected before and after the switch, to check at the end that none
        // of the discarded ones still holds a side.
        val discarded = mutableListOf(outer(grid), outer(grid).items[1] as SplitPane)
        // The selection is set first and then the action fired, so the handler sees the state
        // being switched to.
        fx { item.isSelected = false; item.fire() }
        discarded += listOf(outer(grid), outer(grid).items[1] as SplitPane)
        assertEquals(Orientation.HORIZONTAL, outer(grid).orientation)
        // After the switch, the outer splitter sits in grid column 1.
        assertEquals(GridPane.getColumnIndex(outer(grid)), 1)
        assertSame(centre, (outer(grid).items[1] as SplitPane).items[1])
        assertTrue(outer(grid).items[0] is DockingContainer)
        fx { item.isSelected = true; item.fire() }
        assertEquals(Orientation.VERTICAL, outer(grid).orientation)
        assertSame(centre, (outer(grid).items[1] as SplitPane).items[1])
        // The four bars are kept across both switches.
        assertEquals(4, all<ToolBar>(grid).size)

        // A side still shows and hides in the live splitter only.
        val inner = outer(grid).items[1] as SplitPane
        val west = inner.items[0] as DockingContainer
        fx { button(grid, "One").fire() }
        assertFalse(inner.items.contains(west))
        fx { button(grid, "One").fire() }
        assertSame(west, inner.items[0])
        // Only the live splitter may hold DockingContainers. The ones collected earlier must hold
        // none.
        assertTrue(discarded.none { pane -> pane.items.any { it is DockingContainer } }, "the old splitters let go of the sides")
        fx { (root.scene.window as Stage).close() }
    }

    @Test
    fun theFactoryPanelAttachesDetachesSizesAndDisposes() {
        val panel = JavaFXDockingFactory.instance.createDockingPanel(false)
        val grid = panel.nativeComponent as GridPane
        fx {
            // The Scene gives the grid an 800x600 size. applyCss and layout then give the nodes
            // real widths.
            Scene(grid, 800.0, 600.0)
            for (anchor in listOf(AttachAnchor.LEFT, AttachAnchor.RIGHT, AttachAnchor.TOP, AttachAnchor.BOTTOM)) {
                panel.attach(panel.createDecoratedDockable(Label(anchor.name), anchor.name), anchor)
            }
            panel.attach(panel.createNakedDockable(Label("Naked"), "Naked"), AttachAnchor.LEFT)
            panel.attach(panel.createDecoratedDockable(Label("Centre"), "Centre"), AttachAnchor.CENTER)
            grid.applyCss()
            grid.layout()
        }
        assertEquals("Centre", (panel.innerComponent as Label).text)
        // West dockables keep the order they were attached in: LEFT, then Naked.
        assertEquals(listOf("LEFT", "Naked"), panel.westDockingBar!!.dockables!!.map { it.title })
        assertEquals("BOTTOM", panel.southDockingBar!!.dockables!![0].shortTitle)

        fx { panel.horizontalFirstDividerSize = 150.0; grid.layout() }
        assertEquals(150.0, panel.horizontalFirstDividerSize)
        val west = all<DockingContainer>(grid).first { (it.center as Label).text == "LEFT" }
        // The measured width may differ from 150 by up to 6.
        assertEquals(150.0, west.width, 6.0)
        // Doubling the width with relative sizing scales 150 to something above 300.
        fx { grid.resize(1600.0, 600.0); grid.layout() }
        assertTrue(panel.horizontalFirstDividerSize > 300, "relative resize scales the size")
        val scaled = panel.horizontalFirstDividerSize
        // With relative sizing off, shrinking back to 800 keeps the scaled value.
        fx { panel.setHorizontalRelativeSize(false); grid.resize(800.0, 600.0); grid.layout() }
        assertEquals(scaled, panel.horizontalFirstDividerSize)
        fx { panel.verticalLastDividerSize = 120.0 }
        assertEquals(120.0, panel.verticalLastDividerSize)

        val south = all<DockingContainer>(grid).first { (it.center as Label).text == "BOTTOM" }
        // removeAll empties the list, removes the toggle buttons and hides the south container.
        fx { panel.southDockingBar!!.removeAll() }
        assertTrue(panel.southDockingBar!!.dockables!!.isEmpty())
        assertTrue(all<ToggleButton>(panel.southDockingBar!!.nativeComponent).isEmpty())
        assertFalse(south.isVisible)

        val naked = panel.westDockingBar!!.dockables!![1]
        // Naked is index 1 and hidden, so detaching it leaves one button and keeps LEFT shown.
        fx { panel.westDockingBar!!.detach(naked) }
        assertEquals(1, all<ToggleButton>(panel.westDockingBar!!.nativeComponent).size)
        val left = panel.westDockingBar!!.dockables!![0]
        assertTrue(panel.westDockingBar!!.isActive(left), "detaching a hidden dockable leaves the shown one")
        assertTrue(west.isVisible)
        // Hiding the only shown west dockable makes the west size read 0.
        fx { panel.westDockingBar!!.setActive(left, false) }
        assertEquals(0.0, panel.horizontalFirstDividerSize, "a hidden side reads 0")

        // dispose runs on the FX thread and clears the panel's bars.
        fx { panel.dispose() }
        assertNull(panel.westDockingBar)
        assertNull(panel.northDockingBar)
    }
}
