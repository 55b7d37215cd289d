/*
 * Abstract ButtonUI base for docking buttons that adds no members.
 */
package com.daltevex.docking.swing.plaf

import androidx.compose.runtime.internal.StabilityInferred
import javax.swing.plaf.ButtonUI

@StabilityInferred(parameters = 1)
abstract class DockingButtonUI : ButtonUI()
