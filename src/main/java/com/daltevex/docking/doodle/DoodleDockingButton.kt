package com.daltevex.docking.doodle

import com.daltevex.docking.Dockable
import com.daltevex.docking.DockingBar
import io.nacular.doodle.core.View

/**
 * Toggle of one dockable on a Doodle docking bar; a press flips it and asks the bar to show or hide
 * the dockable.
 */
class DoodleDockingButton(val dockable: Dockable<View>, private val bar: DockingBar<View>) : View() {
    val text: String? = dockable.shortTitle
    var selected: Boolean = false

    fun press() {
        selected = !selected
        bar.setActive(dockable, selected)
    }
}
