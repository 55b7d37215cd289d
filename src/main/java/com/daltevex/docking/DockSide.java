/*
 * Targets for dockTo: one of four edge bars, or CENTER for the center component.
 */
package com.daltevex.docking;

public enum DockSide {
    LEFT, RIGHT, BOTTOM, TOP, CENTER

}
