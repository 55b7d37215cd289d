/*
 * Creates docking panels; vertical picks the layout that setOrientation describes.
 */
package com.daltevex.docking

interface DockingFactory<C> {
    fun createDockingPanel(vertical: Boolean): DockingPanel<C>
}
