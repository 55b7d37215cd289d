/*
 * Panel UI base for docking view content panes that adds nothing to BasicPanelUI.
 */
package com.daltevex.docking.swing.plaf

import androidx.compose.runtime.internal.StabilityInferred
import javax.swing.plaf.basic.BasicPanelUI

@StabilityInferred(parameters = 1)
open class DockingViewContentPaneUI : BasicPanelUI() {
}
