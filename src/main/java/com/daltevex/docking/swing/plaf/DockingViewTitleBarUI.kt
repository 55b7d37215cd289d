/*
 * Common ComponentUI base type for docking view title bar delegates.
 */
package com.daltevex.docking.swing.plaf

import androidx.compose.runtime.internal.StabilityInferred
import javax.swing.plaf.ComponentUI

@StabilityInferred(parameters = 1)
open class DockingViewTitleBarUI : ComponentUI() {
}
