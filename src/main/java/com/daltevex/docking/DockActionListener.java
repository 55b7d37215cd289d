/*
 * Turns an action event into a request to hide the decorated dockable, by calling setDocked with
 * false on its listener.
 */
package com.daltevex.docking;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DockActionListener implements ActionListener {

    final DecoratedDockable dockable;

    DockActionListener(DecoratedDockable dockable) {
        this.dockable = dockable;
    }

    public void actionPerformed(ActionEvent evt) {
        dockable.listener.setDocked(dockable.asDockable(), false);
    }
}
