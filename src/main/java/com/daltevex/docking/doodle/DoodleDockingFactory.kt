/*
 * Builds Doodle panels for docking through one shared factory, reached via instance because the
 * constructor is private.
 */
package com.daltevex.docking.doodle

import com.daltevex.docking.DockingFactory
import com.daltevex.docking.DockingPanel
import io.nacular.doodle.core.View

class DoodleDockingFactory private constructor() : DockingFactory<View> {

    override fun createDockingPanel(vertical: Boolean): DockingPanel<View> {
        return DoodleDockingPanel(vertical)
    }

    companion object {
        val instance: DoodleDockingFactory
            get() = ourInstance

        /**
         * Created once, when the companion object is first initialized.
         */
        private val ourInstance = DoodleDockingFactory()
    }
}
