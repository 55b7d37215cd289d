package com.daltevex.docking.plaf.basic;

import javax.swing.plaf.basic.BasicButtonUI;

/**
 * Base of the dock bar button UIs: Swing's basic button behaviour, so a click toggles the button
 * and the pointer over it sets its rollover, read from the toggle button defaults.
 */
public class BasicDockingButtonUI extends BasicButtonUI {

    @Override
    protected String getPropertyPrefix() {
        return "ToggleButton.";
    }
}
