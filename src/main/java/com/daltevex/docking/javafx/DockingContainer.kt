/*
 * Initially hidden BorderPane that a docking bar fills with its active dockable and shows.
 */
package com.daltevex.docking.javafx

import javafx.scene.layout.BorderPane

class DockingContainer() : BorderPane() {

    init {
        styleClass.add("contentArea")
        isVisible = false
    }
}
