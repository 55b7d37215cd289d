/*
 * Popup menu action that floats one content of the owning bar into its own frame by calling
 * floatDockable with true.
 */
package com.daltevex.docking;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class FloatAction extends AbstractAction {
    final DockableContent dockable;
    final DockBar owner;

    FloatAction(DockBar owner, String name, DockableContent dockable) {
        super(name);
        this.owner = owner;
        this.dockable = dockable;
    }

    public void actionPerformed(ActionEvent e) {
        owner.floatDockable(dockable, true);
    }
}
