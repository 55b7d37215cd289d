package com.daltevex.docking.doodle

import com.daltevex.docking.Dockable
import com.daltevex.docking.DockingAnchor
import com.daltevex.docking.DockingBar
import com.daltevex.docking.DockingState
import io.nacular.doodle.core.View

/**
 * Bar of toggles, one per attached dockable. At most one docked dockable is active, and only its
 * component is in the container.
 */
class DoodleDockingBar(private val container: DoodleDockingContainer, val orientation: DockingAnchor) : DockingBar<View> {

    override val nativeComponent: View = object : View() {}

    override val dockables: MutableList<Dockable<View>> = ArrayList()

    private val buttons = HashMap<Dockable<View>, DoodleDockingButton>()
    private val states = HashMap<Dockable<View>, DockingState>()

    /**
     * The first dockable attached to an empty bar is shown at once.
     */
    override fun attach(dockable: Dockable<View>) {
        dockable.dockingBar = this
        val first = dockables.isEmpty()
        dockables.add(dockable)
        val button = DoodleDockingButton(dockable, this)
        buttons[dockable] = button
        states[dockable] = DockingState()
        nativeComponent.children.add(button)
        if (first) {
            setActive(dockable, true)
        }
    }

    override fun detach(dockable: Dockable<View>) {
        if (isActive(dockable)) setActive(dockable, false)
        buttons.remove(dockable)?.let { nativeComponent.children.remove(it) }
        dockables.remove(dockable)
        states.remove(dockable)
    }

    override fun removeAll() {
        for (dockable in dockables.toList()) {
            detach(dockable)
        }
    }

    override fun isActive(dockable: Dockable<View>): Boolean = states[dockable]!!.isActive

    /**
     * As the other bars do: with active false every active dockable is cleared and the container
     * hidden. A floating dockable is never shown here, so its toggle stays off.
     */
    override fun setActive(dockable: Dockable<View>, active: Boolean) {
        val state = states[dockable]!!
        if (state.isFloating) {
            buttons[dockable]!!.selected = false
            return
        }
        for (d in dockables) {
            val s = states[d]!!
            if (s.isActive) {
                s.isActive = false
                buttons[d]!!.selected = false
                container.children.remove(d.component)
            }
        }
        if (active) {
            state.isActive = true
            buttons[dockable]!!.selected = true
            container.children.add(dockable.component!!)
        }
        container.visible = active
    }

    override fun setFloating(dockable: Dockable<View>, floating: Boolean) {
    }

    override fun setSliding(dockable: Dockable<View>, sliding: Boolean) {
    }

    override fun dispose() {
        dockables.clear()
        buttons.clear()
        states.clear()
        nativeComponent.children.clear()
        container.children.clear()
    }
}
