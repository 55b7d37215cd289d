/*
 * Stand-in for JYDocking's DockingManager (JavaSoft's docking library, newer packages, served by no registry
 * here): keeps which port each dockable is docked in.
 */
package de.javasoft.docking.controls;

import java.util.Map;
import java.util.WeakHashMap;

public final class DockingManager {
  private static final Map<IDockable, IDockingPort> ports = new WeakHashMap<>();

  private DockingManager() {
  }

  /** Records the port a dockable is docked in; null forgets it. */
  public static void setDockingPort(IDockable dockable, IDockingPort port) {
    if (port == null) {
      ports.remove(dockable);
    } else {
      ports.put(dockable, port);
    }
  }

  /** The port recorded for the dockable, or null when it is docked nowhere. */
  public static IDockingPort getDockingPort(IDockable dockable) {
    return ports.get(dockable);
  }
}
