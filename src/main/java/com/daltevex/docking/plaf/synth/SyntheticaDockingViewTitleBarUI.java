/*
 * Paints a docking view title bar's background with Synthetica's DockingPainter, choosing the
 * painter state from whether the title bar is active. Each component gets its own UI instance.
 */
package com.daltevex.docking.plaf.synth;

import com.daltevex.docking.DockingTitleBar;
import com.daltevex.docking.plaf.basic.BasicDockingViewTitleBarUI;

import de.javasoft.plaf.synthetica.SyntheticaState;
import de.javasoft.plaf.synthetica.painter.DockingPainter;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

public class SyntheticaDockingViewTitleBarUI extends BasicDockingViewTitleBarUI {

    public static ComponentUI createUI(JComponent c) {
        return new SyntheticaDockingViewTitleBarUI();
    }

    @Override
    public void installUI(JComponent c) {
        super.installUI(c);
    }

    @Override
    protected void paintBackground(JComponent c, Graphics g, int x, int y, int w, int h) {
        // Active title bars pass the integer value of the SELECTED state and inactive ones pass 0,
        // so the painter can draw the two differently.
        SyntheticaState state = new SyntheticaState(((DockingTitleBar) c).isActive() ? SyntheticaState.State.SELECTED.toInt() : 0);
        DockingPainter.getInstance().paintDockingTitleBarBackground(c, state, g, x, y, w, h);
    }

}
