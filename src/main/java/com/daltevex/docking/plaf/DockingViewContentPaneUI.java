/*
 * Adds nothing to Swing's BasicPanelUI, so the content pane paints as a basic panel does.
 */
package com.daltevex.docking.plaf;

import javax.swing.plaf.basic.BasicPanelUI;

public class DockingViewContentPaneUI extends BasicPanelUI {
}
