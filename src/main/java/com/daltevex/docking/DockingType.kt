/*
 * How a bar shows one dockable; DockingState keeps one value per dockable.
 */
package com.daltevex.docking

enum class DockingType {
    DOCKED, FLOATING, SLIDING
}
