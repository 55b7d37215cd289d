/*
 * Builds a vertical docking panel from the Doodle factory and fills the centre, the left and the
 * bottom. It prints each side, presses the west bar's Two toggle, then prints again so the two
 * outputs show the change.
 */
package com.daltevex.docking.doodle

import com.daltevex.docking.AttachAnchor
import com.daltevex.docking.DockingBar
import com.daltevex.docking.DockingPanel
import io.nacular.doodle.core.View

/**
 * Plays the Doodle application's part: docks named views on the left, the bottom and the centre,
 * presses one toggle, and prints what each side shows.
 */
object DoodleDockingDemo {

    /** A plain named view, as an application's content would be. */
    class Content(val name: String) : View() {
        /**
         * print writes innerComponent through toString, so the centre line shows this name.
         */
        override fun toString() = name
    }

    /**
     * Gives the object a static main method, so the JVM can start it as a main class.
     */
    @JvmStatic
    fun main(args: Array<String>) {
        val docking = DoodleDockingFactory.instance.createDockingPanel(true)
        docking.nativeComponent.width = 1000.0
        docking.nativeComponent.height = 700.0
        docking.attach(docking.createDecoratedDockable(Content("Zero"), "Zero"), AttachAnchor.CENTER)
        for (name in listOf("One", "Two", "Three")) {
            docking.attach(docking.createDecoratedDockable(Content(name), name), AttachAnchor.LEFT)
        }
        docking.attach(docking.createNakedDockable(Content("Five"), "Five"), AttachAnchor.BOTTOM)
        docking.attach(docking.createNakedDockable(Content("Six"), "Six"), AttachAnchor.BOTTOM)
        print(docking)

        println("press Two")
        // first throws NoSuchElementException if no toggle has the text Two; a toggle's text is
        // its dockable's shortTitle.
        val two = docking.westDockingBar!!.nativeComponent.children.filterIsInstance<DoodleDockingButton>().first { it.text == "Two" }
        // press turns the unselected toggle on and calls setActive with true; on a
        // DoodleDockingBar that clears the active dockable and shows Two instead.
        two.press()
        print(docking)
    }

    private fun print(docking: DockingPanel<View>) {
        println("centre: " + docking.innerComponent)
        val sides = listOf("west" to docking.westDockingBar, "east" to docking.eastDockingBar,
            "south" to docking.southDockingBar, "north" to docking.northDockingBar)
        for ((side, bar) in sides) {
            // bar!! throws if the panel has no bar on that side.
            println("$side: " + describe(bar!!))
        }
    }

    private fun describe(bar: DockingBar<View>): String {
        // A bar keeps at most one dockable active, so the first active one is the one it shows.
        val active = bar.dockables!!.firstOrNull { bar.isActive(it) }
        // A null shortTitle prints as null, because toString on a null reference gives that text.
        val docked = bar.dockables!!.joinToString(", ") { it.shortTitle.toString() }
        return if (active == null) "nothing shown [$docked]" else "${active.shortTitle} shown [$docked]"
    }
}
