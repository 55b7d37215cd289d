/*
 * Decides whether a dockable may be dropped into a region of its owner. It refuses when the
 * owner's port is a JYDockingPort that blocks that region, or when the owner blocks the region
 * itself.
 */
package com.daltevex.docking;

import de.javasoft.swing.JYDockingPort;
import de.javasoft.swing.jydocking.IDockable;
import de.javasoft.swing.jydocking.IDockableAcceptor;
import de.javasoft.swing.jydocking.IDockingPort;

class TerritoryAcceptor implements IDockableAcceptor {

    final DockableComponentWrapper owner;

    TerritoryAcceptor(DockableComponentWrapper owner) {
        this.owner = owner;
    }

    public boolean acceptDockable(IDockable dockable, String region) {
        IDockingPort port = owner.getDockingPort();
        // && binds tighter than ||, so the two tests are alternatives.
        if (port instanceof JYDockingPort && ((JYDockingPort) port).isRegionBlocked(region) || owner.isTerritoryBlocked(region)) {
            return false;
        } else {
            return true;
        }
    }
}
