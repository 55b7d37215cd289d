/*
 * Paints the background of a docking view's content pane with Synthetica's DockingPainter,
 * returning one shared UI instance for every component.
 */
package com.daltevex.docking.plaf.synth;

import com.daltevex.docking.plaf.basic.BasicDockingViewContentPaneUI;

import de.javasoft.plaf.synthetica.SyntheticaState;
import de.javasoft.plaf.synthetica.painter.DockingPainter;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

public class SyntheticaDockingViewContentPaneUI extends BasicDockingViewContentPaneUI {

    private static SyntheticaDockingViewContentPaneUI instance = new SyntheticaDockingViewContentPaneUI();

    public static ComponentUI createUI(JComponent c) {
        return instance;
    }

    @Override
    protected void paintBackground(JComponent c, Graphics g, int x, int y, int w, int h) {
        // State 0 is passed on every paint, so this background does not follow any component
        // state.
        SyntheticaState state = new SyntheticaState(0);
        DockingPainter.getInstance().paintDockingContentPaneBackground(c, state, g, x, y, w, h);
    }
}
