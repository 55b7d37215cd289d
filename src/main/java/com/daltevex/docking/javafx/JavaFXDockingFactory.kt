/*
 * Single shared factory that builds JavaFX docking panels.
 */
package com.daltevex.docking.javafx

import com.daltevex.docking.DockingFactory
import com.daltevex.docking.DockingPanel
import javafx.scene.Node

/**
 * The private constructor leaves instance as the only object.
 */
class JavaFXDockingFactory private constructor() : DockingFactory<Node> {

    override fun createDockingPanel(vertical: Boolean): DockingPanel<Node> {
        // The vertical flag is passed unchanged to the panel.
        return JavaFXDockingPanel(vertical)
    }

    companion object {

        val instance = JavaFXDockingFactory()
    }

}
