package com.daltevex.docking.doodle

import com.daltevex.docking.AttachAnchor
import com.daltevex.docking.Dockable
import com.daltevex.docking.DockingBar
import com.daltevex.docking.DockingPanel
import io.nacular.doodle.core.View

/**
 * DockingPanel over Doodle Views. DoodleDockingFactory creates one per createDockingPanel call and
 * passes that call's orientation flag.
 */
class DoodleDockingPanel(vertical: Boolean) : DockingPanel<View> {

    override fun setOrientation(vertical: Boolean) {
        TODO("Not yet implemented")
    }

    override var horizontalFirstDividerSize: Double
        get() = TODO("Not yet implemented")
        set(value) {}

    override fun setHorizontalRelativeSize(relativeResize: Boolean) {
        TODO("Not yet implemented")
    }

    override var horizontalLastDividerSize: Double
        get() = TODO("Not yet implemented")
        set(value) {}

    override var verticalFirstDividerSize: Double
        get() = TODO("Not yet implemented")
        set(value) {}

    override fun setVerticalRelativeResize(relativeResize: Boolean) {
        TODO("Not yet implemented")
    }

    override var verticalLastDividerSize: Double
        get() = TODO("Not yet implemented")
        set(value) {}

    override fun getWestDockingBar(): DockingBar<View>? {
        TODO("Not yet implemented")
    }

    override fun getNorthDockingBar(): DockingBar<View>? {
        TODO("Not yet implemented")
    }

    override fun getSouthDockingBar(): DockingBar<View>? {
        TODO("Not yet implemented")
    }

    override fun getEastDockingBar(): DockingBar<View>? {
        TODO("Not yet implemented")
    }

    override var innerComponent: View?
        get() = TODO("Not yet implemented")
        set(value) {}

    override fun dispose() {
        TODO("Not yet implemented")
    }

    override fun getNativeComponent(): View {
        TODO("Not yet implemented")
    }

    override fun createDecoratedDockable(component: View, shortTitle: String?, title: String?, description: String?): Dockable<View>? {
        TODO("Not yet implemented")
    }

    override fun createDecoratedDockable(component: View, title: String?): Dockable<View>? {
        TODO("Not yet implemented")
    }

    override fun createNakedDockable(component: View, title: String?, icon: String?): Dockable<View>? {
        TODO("Not yet implemented")
    }

    override fun createNakedDockable(component: View, title: String?): Dockable<View>? {
        TODO("Not yet implemented")
    }

    override fun attach(dockable: Dockable<View>?, anchor: AttachAnchor?) {
        TODO("Not yet implemented")
    }
}
