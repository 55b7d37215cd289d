/*
 * Pane styled as corner, with no behaviour of its own.
 */
package com.daltevex.docking.javafx

import javafx.scene.layout.Pane

class JavaFXDockingCorner() : Pane() {

    init {
        styleClass.add("corner")
    }
}
