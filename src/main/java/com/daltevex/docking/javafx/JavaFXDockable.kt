/*
 * Wraps a JavaFX node as a dockable whose component is the node itself, with titles, description
 * and icon URL held as given.
 */
package com.daltevex.docking.javafx

import com.daltevex.docking.Dockable
import com.daltevex.docking.DockingBar
import javafx.scene.Node

class JavaFXDockable(
        override val container: Node?,
        override val shortTitle: String?,
        override val title: String?,
        override val description: String?,
        override val iconURL: String?) : Dockable<Node> {

    /**
     * Uses the one title as both short and full title, with no description.
     */
    constructor(component: Node?, title: String?, iconUrl: String?) : this(component, title, title, null, iconUrl) {
    }

    override val component: Node?
        get() = container

    /**
     * Set by JavaFXDockingBar.attach to the bar that shows this dockable.
     */
    override var dockingBar: DockingBar<Node>? = null

    override fun detachContainer(): Node? {
        return null
    }

    override fun attachContainer() {
    }

    override fun dispose() {}
}
