/*
 * Stand-in for JYDocking's JYDockingPort (JavaSoft's docking library, newer packages, served by no
 * registry here): the older generation's port under the newer port type.
 */
package de.javasoft.docking;

import de.javasoft.docking.controls.IDockingPort;

public class JYDockingPort extends de.javasoft.swing.JYDockingPort implements IDockingPort {
}
