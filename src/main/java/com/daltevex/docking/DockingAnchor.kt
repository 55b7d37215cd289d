package com.daltevex.docking

/**
 * Side of a docking bar.
 */
enum class DockingAnchor {
    LEFT, RIGHT, TOP, BOTTOM
}
