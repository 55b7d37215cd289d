package com.daltevex.docking

/**
 * Docking bars on the four sides of an inner component, the side containers split off by
 * dividers whose sizes are in pixels.
 */
interface DockingPanel<C> {
    val nativeComponent: C
    val westDockingBar: DockingBar<C>?
    val eastDockingBar: DockingBar<C>?
    val southDockingBar: DockingBar<C>?
    val northDockingBar: DockingBar<C>?
    var innerComponent: C?
    var horizontalFirstDividerSize: Double
    var horizontalLastDividerSize: Double
    var verticalFirstDividerSize: Double
    var verticalLastDividerSize: Double

    /**
     * Vertical: north and south run the full width, west and east sit between them.
     */
    fun setOrientation(vertical: Boolean)

    fun setHorizontalRelativeSize(relativeResize: Boolean)

    fun setVerticalRelativeResize(relativeResize: Boolean)

    fun createNakedDockable(component: C, title: String?): Dockable<C>?

    fun createNakedDockable(component: C, title: String?, icon: String?): Dockable<C>?

    fun createDecoratedDockable(component: C, title: String?): Dockable<C>?

    fun createDecoratedDockable(component: C, shortTitle: String?, title: String?, description: String?): Dockable<C>?

    fun attach(dockable: Dockable<C>?, anchor: AttachAnchor?)

    fun dispose()
}
