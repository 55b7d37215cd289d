package com.daltevex.docking.doodle

import io.nacular.doodle.core.View

/**
 * A view that shows one dockable in a side of a DoodleDockingPanel; it hides while it shows none.
 */
class DoodleDockingContainer : View() {
    /** Called when the container shows or hides, so the splitter holding it can lay out again. */
    internal var onVisibility: (() -> Unit)? = null

    override var visible: Boolean
        get() = super.visible
        set(value) {
            super.visible = value
            fit()
            onVisibility?.invoke()
        }

    override var width: Double
        get() = super.width
        set(value) {
            super.width = value
            fit()
        }

    override var height: Double
        get() = super.height
        set(value) {
            super.height = value
            fit()
        }

    init {
        super.visible = false
    }

    /** Gives the view it shows its own size. */
    private fun fit() {
        for (view in children) {
            view.width = width
            view.height = height
        }
    }
}
