package com.daltevex.docking

/**
 * Where DockingPanel.attach puts a dockable: on a side's bar, or as the inner component.
 */
enum class AttachAnchor {
    LEFT, RIGHT, TOP, BOTTOM, CENTER
}
