/*
 * Title bar delegate, one per bar. installUI keeps any font and foreground colours the application
 * set and fills in the rest from the look-and-feel defaults. It then lays the children out along
 * the line axis, sets an empty border and creates a new button factory, which
 * getDockingButtonFactory hands out afterwards. paint only fills the background through the
 * docking painter, in the selected state while the bar reports itself active.
 */
package com.daltevex.docking.plaf.basic;

import com.daltevex.docking.DockingTitleBar;
import com.daltevex.docking.plaf.DockingViewTitleBarUI;

import de.javasoft.docking.ui.BasicDockingPainter;
import de.javasoft.docking.ui.controls.DockingButtonFactory;
import de.javasoft.docking.ui.controls.IDockingButtonFactory;
import de.javasoft.plaf.synthetica.SyntheticaLookAndFeel;
import de.javasoft.plaf.synthetica.SyntheticaState;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.FontUIResource;
import javax.swing.plaf.UIResource;

/**
 * Title bar UI: lays the bar's children out in a row and paints its background, selected while
 * the bar's view is active.
 */
public class BasicDockingViewTitleBarUI extends DockingViewTitleBarUI {

    /**
     * Set only in installUI, so it is null until the UI is installed; each install replaces it
     * with a new factory.
     */
    private IDockingButtonFactory dockingButtonFactory;

    /**
     * A new instance per title bar, because each one holds its own button factory.
     */
    public static ComponentUI createUI(JComponent c) {
        return new BasicDockingViewTitleBarUI();
    }

    /**
     * Font and colours the application set are kept; the layout and border are always replaced.
     */
    @Override
    public void installUI(JComponent c) {
        // The cast throws ClassCastException if this delegate is installed on anything but a
        // DockingTitleBar.
        DockingTitleBar titleBar = (DockingTitleBar) c;
        Font font = c.getFont();
        if (font == null || font instanceof UIResource) {
            // Wrapping the font in FontUIResource lets the check above treat it as UI-owned on the
            // next install and replace it again.
            c.setFont(new FontUIResource(UIManager.getFont("Panel.font")));
        }
        Color color = titleBar.getInactiveForeground();
        if (color == null || color instanceof UIResource) {
            // Black is used when the key has no colour.
            titleBar.setInactiveForeground(SyntheticaLookAndFeel.getColor("JYDocking.titlebar.foreground", c, Color.BLACK));
        }
        color = titleBar.getActiveForeground();
        if (color == null || color instanceof UIResource) {
            titleBar.setActiveForeground(SyntheticaLookAndFeel.getColor("JYDocking.titlebar.active.foreground", c, Color.BLACK));
        }
        c.setLayout(new BoxLayout(c, BoxLayout.LINE_AXIS));
        Insets insets = SyntheticaLookAndFeel.getInsets("JYDocking.titlebar.insets", c);
        // Without configured insets the border is 3 pixels on top, 4 on the left, 1 at the bottom
        // and 4 on the right.
        c.setBorder(new EmptyBorder(insets == null ? new Insets(3, 4, 1, 4) : insets));
        dockingButtonFactory = new DockingButtonFactory();
    }

    @Override
    public void paint(Graphics g, JComponent c) {
        // Only the background is drawn here; Swing paints the bar's children afterwards, on top of
        // it.
        paintBackground(c, g, 0, 0, c.getWidth(), c.getHeight());
    }

    protected void paintBackground(JComponent c, Graphics g, int x, int y, int w, int h) {
        // SELECTED while the bar is active, otherwise 0; the painter picks the look from this
        // state.
        int state = ((DockingTitleBar) c).isActive() ? SyntheticaState.State.SELECTED.toInt() : 0;
        BasicDockingPainter.getInstance().paintDockingTitleBarBackground(c, new SyntheticaState(state), g, x, y, w, h);
    }

    public IDockingButtonFactory getDockingButtonFactory() {
        return dockingButtonFactory;
    }
}
