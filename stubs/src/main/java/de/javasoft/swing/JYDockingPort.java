/*
 * Stand-in for JYDocking's JYDockingPort (JavaSoft's docking library, served by no registry here):
 * a docking port that can block regions.
 */
package de.javasoft.swing;

import de.javasoft.swing.jydocking.IDockingPort;

import java.util.HashSet;
import java.util.Set;

public class JYDockingPort implements IDockingPort {
  private final Set<String> blockedRegions = new HashSet<>();

  public void setRegionBlocked(String region, boolean blocked) {
    if (blocked) {
      blockedRegions.add(region);
    } else {
      blockedRegions.remove(region);
    }
  }

  public boolean isRegionBlocked(String region) {
    return blockedRegions.contains(region);
  }
}
