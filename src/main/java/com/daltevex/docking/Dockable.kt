package com.daltevex.docking

/**
 * Content that a docking bar shows on its side. component is what the bar shows; container is
 * what moves into a floating or sliding window, taken out by detachContainer and put back by
 * attachContainer.
 */
interface Dockable<out C> {
    val component: C?
    val container: C?
    val shortTitle: String?
    val title: String?
    val description: String?
    val iconURL: String?

    /**
     * The bar the dockable is attached to, set by the bar's attach.
     */
    var dockingBar: DockingBar<@UnsafeVariance C>?

    fun detachContainer(): C?

    fun attachContainer()

    fun dispose()
}
