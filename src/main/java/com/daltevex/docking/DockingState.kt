package com.daltevex.docking

/**
 * A bar's record of one dockable: whether it is the one shown, and how it is shown.
 */
class DockingState {
    var isActive: Boolean = false
    var type: DockingType = DockingType.DOCKED

    val isFloating: Boolean
        get() = type == DockingType.FLOATING

    val isSliding: Boolean
        get() = type == DockingType.SLIDING
}
