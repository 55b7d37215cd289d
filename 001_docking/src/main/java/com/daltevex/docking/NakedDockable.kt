package com.daltevex.docking

/**
 * Reports the title as its short title; the container starts as the component itself.
 */
open class NakedDockable<C>(override val component: C, override val title: String, override val iconURL: String? = null) : Dockable<C> {

    override val description: String? = null

    final override val shortTitle: String = title

    override var container: C? = component

    override var dockingBar: DockingBar<C>? = null

    /**
     * Returns the container without removing it; after dispose this is null.
     */
    override fun detachContainer(): C? {
        return container
    }

    override fun attachContainer() {
    }

    override fun dispose() {
        container = null
    }
}
