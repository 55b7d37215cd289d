package com.daltevex.docking.doodle

import com.daltevex.docking.Dockable
import com.daltevex.docking.DockingBar
import io.nacular.doodle.core.View

/**
 * Decorated dockable over a Doodle view: the view is both component and container, with its short
 * title, title and description kept.
 */
class DoodleDockable(
    override val component: View?,
    override val shortTitle: String?,
    override val title: String?,
    override val description: String?
) : Dockable<View> {

    override val container: View?
        get() = component

    override val iconURL: String? = null

    override var dockingBar: DockingBar<View>? = null

    override fun detachContainer(): View? = null

    override fun attachContainer() {
    }

    override fun dispose() {
        dockingBar = null
    }
}
