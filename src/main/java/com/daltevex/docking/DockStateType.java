package com.daltevex.docking;

/**
 * How a dockable is shown: docked in its side, sliding over it, or in its own window.
 */
public enum DockStateType {
    DOCKED, SLIDE, FLOATING
}
