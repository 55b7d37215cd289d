package com.daltevex.docking

/**
 * Bar of toggle buttons on one side of a docking panel, one per attached dockable; at most one
 * docked dockable is active and shown at a time.
 */
interface DockingBar<C> {
    val nativeComponent: C
    val dockables: MutableList<Dockable<C>>?

    fun attach(dockable: Dockable<C>)

    fun detach(dockable: Dockable<C>)

    fun removeAll()

    fun isActive(dockable: Dockable<C>): Boolean

    fun setActive(dockable: Dockable<C>, active: Boolean)

    fun setFloating(dockable: Dockable<C>, floating: Boolean)

    fun setSliding(dockable: Dockable<C>, sliding: Boolean)

    fun dispose()
}
