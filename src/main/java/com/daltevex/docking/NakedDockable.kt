/*
 * Wraps a component as a Dockable that serves as its own container, so attaching does nothing and
 * detaching returns the current container.
 */
package com.daltevex.docking

open class NakedDockable<out C>(override val component: C, override val title : String, override val iconURL : String? = null) : Dockable<C> {
    override var container: @UnsafeVariance C? = component
    override val shortTitle = title

    override var dockingBar: DockingBar<@UnsafeVariance C>? = null

    override val description: String? get () = null

    override fun attachContainer() {
    }

    override fun detachContainer(): @UnsafeVariance C? {
        return container
    }

    /**
     * Clearing the container here makes later detachContainer calls return null.
     */
    override fun dispose() {
        container = null
    }
}
