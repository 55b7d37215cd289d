/*
 * Checks which button UI and which painter colours each look and feel installs for the docking
 * components, by painting the components into images and reading pixels back. pixel reads the
 * top-left corner as the painted fill, and textCentre locates the text through its dark pixels.
 * The single test switches from Metal to Synthetica inside one event-thread call. It creates new
 * components after each switch so that they pick up the newly installed UI.
 */
package com.daltevex.docking;

import static com.daltevex.docking.SwingTestSupport.onEdt;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.daltevex.docking.plaf.metal.MetalDockingButtonUI;
import com.daltevex.docking.plaf.synth.SynthDockingButtonUI;

import de.javasoft.docking.ui.BasicDockingPainter;
import de.javasoft.plaf.synthetica.SyntheticaLookAndFeel;
import de.javasoft.plaf.synthetica.painter.DockingPainter;
import de.javasoft.plaf.synthetica.painter.TabbedPanePainter;

import java.awt.Color;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.UIManager;
import javax.swing.plaf.metal.MetalLookAndFeel;

import org.junit.jupiter.api.Test;

/** The Java stack paints through the Metal and Basic UIs under Metal, through Synthetica's painters under Synthetica. */
class JavaPaintingTest {

    /**
     * The component must already have a non-zero size, because the image takes the component's
     * size. The top-left pixel is read as the painter's fill colour.
     */
    static Color pixel(JComponent c) {
        BufferedImage image = new BufferedImage(c.getWidth(), c.getHeight(), BufferedImage.TYPE_INT_RGB);
        c.paint(image.getGraphics());
        return new Color(image.getRGB(0, 0));
    }

    /** The centre of the box around the dark pixels, the text's. */
    static Point textCentre(JComponent c) {
        BufferedImage image = new BufferedImage(c.getWidth(), c.getHeight(), BufferedImage.TYPE_INT_RGB);
        c.paint(image.getGraphics());
        Rectangle box = null;
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                // A red channel below 100 counts as dark. If no pixel is dark, box stays null and
                // the next line throws a NullPointerException.
                if (new Color(image.getRGB(x, y)).getRed() < 100) {
                    box = box == null ? new Rectangle(x, y, 1, 1) : box.union(new Rectangle(x, y, 1, 1));
                }
            }
        }
        return new Point((int) box.getCenterX(), (int) box.getCenterY());
    }

    static DockableView view() {
        // The view is never shown, so the explicit size and doLayout give the title bar and
        // content panel bounds before they are painted.
        DockableView view = new DockableView("c", "Title", "tab");
        view.setSize(200, 100);
        view.doLayout();
        return view;
    }

    @Test
    void metalThenSyntheticaPaintTheButtonsTitleBarsAndContentPanes() throws Exception {
        onEdt(() -> {
            UIManager.setLookAndFeel(new MetalLookAndFeel());
            // The button is created after setLookAndFeel, so it gets the Metal button UI.
            DockBarButton button = new DockBarButton(Side.RIGHT);
            assertTrue(button.getUI() instanceof MetalDockingButtonUI);
            DockableView view = view();
            // The title bar has one colour while inactive and another once active. The content
            // panel has the content colour.
            assertEquals(BasicDockingPainter.TITLE, pixel(view.getTitleBar()));
            view.setActive(true);
            assertEquals(BasicDockingPainter.TITLE_SELECTED, pixel(view.getTitleBar()));
            assertEquals(BasicDockingPainter.CONTENT, pixel(view.contentPanel));

            UIManager.setLookAndFeel(new SyntheticaLookAndFeel());
            // A new button is needed after the switch, because the earlier one keeps the Metal UI.
            button = new DockBarButton(Side.RIGHT);
            assertTrue(button.getUI() instanceof SynthDockingButtonUI);
            button.setText("Nine");
            button.setSize(24, 60);
            assertEquals(TabbedPanePainter.NORMAL, pixel(button));
            button.setSelected(true);
            assertEquals(TabbedPanePainter.SELECTED, pixel(button));
            button = new DockBarButton(Side.TOP);
            button.setText("Nine");
            // With a 40-pixel left inset on a 120-wide button, the text should centre at (40 +
            // 120) / 2 = 80, within 2 pixels. Vertically it should sit at 30 / 2 = 15, within 3
            // pixels.
            button.setBorder(BorderFactory.createEmptyBorder(0, 40, 0, 0));
            button.setSize(120, 30);
            Point text = textCentre(button);
            assertEquals(80, text.x, 2, "centred between the left inset and the right edge");
            assertEquals(15, text.y, 3);
            view = view();
            assertEquals(DockingPainter.TITLE, pixel(view.getTitleBar()));
            view.setActive(true);
            assertEquals(DockingPainter.TITLE_SELECTED, pixel(view.getTitleBar()));
            assertEquals(DockingPainter.CONTENT, pixel(view.contentPanel));
            return null;
        });
    }
}
