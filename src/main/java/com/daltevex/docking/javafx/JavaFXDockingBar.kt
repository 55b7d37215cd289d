/*
 * Shows the dockables of one side as toggle buttons in a toolbar, where at most one non-floating
 * dockable is active and shown in the shared DockingContainer. attach creates a button and a state
 * per dockable, kept in maps keyed by the dockable, and detach removes them again. Every other
 * method looks dockables up in those maps with !!, so it needs the dockable to be attached first.
 * setActive deactivates whatever is active, then shows or hides the container.
 */
package com.daltevex.docking.javafx

import com.daltevex.docking.Dockable
import com.daltevex.docking.DockingAnchor
import com.daltevex.docking.DockingBar
import com.daltevex.docking.DockingState
import java.util.ArrayList
import java.util.HashMap
import javafx.geometry.Orientation
import javafx.scene.Group
import javafx.scene.Node
import javafx.scene.control.ToolBar
import javafx.scene.image.Image
import javafx.scene.image.ImageView

class JavaFXDockingBar(private val container: DockingContainer,
                       private val orientation: DockingAnchor) :

        DockingBar<Node> {

    /**
     * The button map and the state map always hold the same keys as the dockables list.
     */
    private val dockingButtons = HashMap<Dockable<Node>, DockingButton>()

    override val nativeComponent = ToolBar()

    override val dockables: MutableList<Dockable<Node>>? = ArrayList()

    private val dockingStates = HashMap<Dockable<Node>, DockingState>()

    init {
        nativeComponent.styleClass.add("buttonArea")
        // Side anchors give a vertical toolbar, all others a horizontal one.
        nativeComponent.orientation = if (orientation == DockingAnchor.LEFT || orientation == DockingAnchor.RIGHT) Orientation.VERTICAL else Orientation.HORIZONTAL
    }

    override fun attach(dockable: Dockable<Node>) {
        dockable.dockingBar = this
        // Checked before adding, so only the first dockable of an empty bar becomes active at
        // once.
        val first = dockables!!.isEmpty()
        dockables.add(dockable)
        val button = DockingButton(orientation)
        button.text = dockable.shortTitle
        if (dockable.iconURL != null) {
            try {
                button.graphicProperty().value = ImageView(Image(dockable.iconURL))
            } catch (e: IllegalArgumentException) {
                // A bad icon URL makes Image throw; the button then keeps only its text.
                System.err.println("Could not load " + dockable.iconURL)
                e.printStackTrace()
            }

        }
        dockingButtons.put(dockable, button)
        // Passes the new selected state, so clicking the selected button hides the container.
        button.setOnAction { e -> setActive(dockable, button.isSelected()) }
        var items = nativeComponent.items
        // A Group's bounds include its child's rotation, so a rotated button takes its turned size
        // in the toolbar.
        items.add(Group(button))
        val state = DockingState()
        dockingStates.put(dockable, state)

        if (first) {
            setActive(dockable, true)
        }
    }

    override fun detach(dockable: Dockable<Node>) {
        if (isActive(dockable)) setActive(dockable, false)
        // Removes the Group wrapper, not the button; throws if the dockable was never attached.
        nativeComponent.items.remove(dockingButtons[dockable]!!.parent)
        dockables!!.remove(dockable)
        dockingButtons.remove(dockable)
        dockingStates.remove(dockable)
    }

    override fun removeAll() {
        // Iterates a copy because detach removes from dockables.
        for (dockable in dockables!!.toList()) {
            detach(dockable)
        }
    }

    override fun isActive(dockable: Dockable<Node>): Boolean {
        val state = dockingStates[dockable]
        return state!!.isActive
    }

    /**
     * Floating dockables only have their button cleared; the container is left as is.
     */
    override fun setActive(dockable: Dockable<Node>, active: Boolean) {
        val state = dockingStates[dockable]
        if (!state!!.isFloating) {
            for (d in dockables!!) {
                val s = dockingStates[d]
                if (s!!.isActive) {
                    // For example, activating B while A is active leaves only B true; deactivating
                    // B leaves none active.
                    s.isActive = d == dockable && active
                    var button = dockingButtons[d]
                    button!!.isSelected = d == dockable && active
                    // Takes the previously shown component out of the container before the new one
                    // is set as center.
                    container.children.remove(d.component)
                }
            }
            if (active) {
                state.isActive = true
                container.center = dockable.component
                container.isVisible = true
                var button = dockingButtons[dockable]
                button!!.isSelected = true
            } else {
                // With nothing active the container hides, freeing its space.
                container.isVisible = false
            }
        } else {
            var button = dockingButtons[dockable]
            button!!.isSelected = false
        }
    }

    override fun setFloating(dockable: Dockable<Node>, floating: Boolean) {
    }

    override fun setSliding(dockable: Dockable<Node>, sliding: Boolean) {
    }

    override fun dispose() {

    }
}
