/*
 * Overrides nothing in ComponentUI, so an opaque title bar gets its background filled and nothing
 * else painted.
 */
package com.daltevex.docking.plaf;

import javax.swing.plaf.ComponentUI;

public class DockingViewTitleBarUI extends ComponentUI {
}
