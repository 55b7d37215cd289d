/*
 * Toggle button for a docking bar, styled as toggleButton.
 */
package com.daltevex.docking.javafx

import com.daltevex.docking.DockingAnchor
import javafx.scene.control.ToggleButton

class DockingButton @JvmOverloads constructor(orientation: DockingAnchor) : ToggleButton() {

    init {
        styleClass.add("toggleButton")
        // Left anchors turn the button 270 degrees and right anchors 90, so the label runs along a
        // vertical bar; any other anchor stays unrotated.
        if (orientation == DockingAnchor.LEFT) this.rotate = 270.0 else if (orientation == DockingAnchor.RIGHT) this.rotate = 90.0
    }
}
