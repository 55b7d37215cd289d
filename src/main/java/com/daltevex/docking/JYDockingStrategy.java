/*
 * Docking strategy that ignores the source port and makes a new JYDockingPort on each
 * createDockingPortImpl call.
 */
package com.daltevex.docking;

import de.javasoft.swing.JYDockingPort;
import de.javasoft.swing.jydocking.DockingStrategy;
import de.javasoft.swing.jydocking.IDockingPort;

final class JYDockingStrategy
    extends DockingStrategy {

  protected IDockingPort createDockingPortImpl(IDockingPort source) {
    return new JYDockingPort();
  }

}
