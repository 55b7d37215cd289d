/*
 * Clears rollover state on a view's title-bar buttons whenever its component hierarchy changes, by
 * calling back into the owning view.
 */
package com.daltevex.docking;

import java.awt.event.HierarchyEvent;
import java.awt.event.HierarchyListener;

class HierarchyRefreshListener
    implements HierarchyListener {

  final DockableView owner;

  HierarchyRefreshListener(DockableView owner) {
    this.owner = owner;
  }

  public void hierarchyChanged(HierarchyEvent hierarchyEvent) {
    owner.resetRollovers();
  }

}
