/*
 * Content pane delegate, one shared instance for every content pane. installUI lets BasicPanelUI
 * install first, then sets opacity from the Synthetica defaults and gives the pane an empty border
 * unless the application already set one. paint runs BasicPanelUI's painting first and then has
 * the docking painter draw the background across the pane's full bounds. Children are painted
 * after this, so they appear on top of it.
 */
package com.daltevex.docking.plaf.basic;

import com.daltevex.docking.plaf.DockingViewContentPaneUI;

import de.javasoft.docking.ui.BasicDockingPainter;
import de.javasoft.plaf.synthetica.SyntheticaLookAndFeel;
import de.javasoft.plaf.synthetica.SyntheticaState;

import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.border.EmptyBorder;
import javax.swing.plaf.BorderUIResource;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.UIResource;

/**
 * Content pane UI: a transparent panel with a small empty border whose background the painter
 * fills.
 */
public class BasicDockingViewContentPaneUI extends DockingViewContentPaneUI {

    /**
     * A single instance can serve every pane because the delegate keeps no per-component state;
     * createUI ignores its argument.
     */
    private static final BasicDockingViewContentPaneUI instance = new BasicDockingViewContentPaneUI();

    public static ComponentUI createUI(JComponent c) {
        return instance;
    }

    @Override
    public void installUI(JComponent c) {
        super.installUI(c);
        // false is passed as the fallback for a missing key.
        c.setOpaque(SyntheticaLookAndFeel.getBoolean("JYDocking.contentPane.opaque", c, false));
        // A border the application set is kept.
        if (c.getBorder() == null || c.getBorder() instanceof UIResource) {
            // Missing insets fall back to 1 pixel on each side. The BorderUIResource wrapper marks
            // the border as installed by the UI, so the check above lets a later installUI replace
            // it.
            Insets insets = SyntheticaLookAndFeel.getInsets("JYDocking.contentPane.insets", c);
            c.setBorder(new BorderUIResource(new EmptyBorder(insets == null ? new Insets(1, 1, 1, 1) : insets)));
        }
    }

    @Override
    public void paint(Graphics g, JComponent c) {
        super.paint(g, c);
        paintBackground(c, g, 0, 0, c.getWidth(), c.getHeight());
    }

    protected void paintBackground(JComponent c, Graphics g, int x, int y, int w, int h) {
        // The same state, built from 0, is passed on every paint; unlike the title bar, the
        // content pane has no selected look.
        BasicDockingPainter.getInstance().paintDockingContentPaneBackground(c, new SyntheticaState(0), g, x, y, w, h);
    }
}
