/*
 * Stand-in for Doodle's View (io.nacular.doodle, served by no registry here): a view that holds
 * child views, shows or hides, and has a size. Doodle's rendering, events and layouts are not
 * rebuilt.
 */
package io.nacular.doodle.core

abstract class View {
    val children: MutableList<View> = ArrayList()

    open var visible: Boolean = true

    open var width: Double = 0.0

    open var height: Double = 0.0
}
