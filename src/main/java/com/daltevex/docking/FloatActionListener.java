/*
 * Turns an action event into a request to float the decorated dockable, by calling floatDockable
 * with true on its listener.
 */
package com.daltevex.docking;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FloatActionListener implements ActionListener {

    final DecoratedDockable dockable;

    FloatActionListener(DecoratedDockable dockable) {
        this.dockable = dockable;
    }

    public void actionPerformed(ActionEvent evt) {
        dockable.listener.floatDockable(dockable.asDockable(), true);
    }
}
