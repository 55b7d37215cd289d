/*
 * Runs the docking demo end to end through its Swing frame. Each test launches the demo fresh,
 * finds its visible frame and docking container, then clicks buttons or dispatches mouse and
 * window events and checks the resulting layout. Every step goes through onEdt, so the step and
 * the events it queued have run on the event thread before any assertion reads component state.
 * The tests read package-level fields of the container and split panes directly. Every window is
 * disposed after each test, so the next launch finds only its own frame.
 */
package com.daltevex.docking;

import static com.daltevex.docking.SwingTestSupport.button;
import static com.daltevex.docking.SwingTestSupport.disposeWindows;
import static com.daltevex.docking.SwingTestSupport.findAll;
import static com.daltevex.docking.SwingTestSupport.onEdt;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Frame;
import java.awt.Graphics2D;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import com.daltevex.util.swing.action.PrintJComponentAction;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The jobs of the demo, through the classes as DockingDemo joins them. */
class DockingDemoTest {

    /**
     * Both fields are set again by startDemo before every test.
     */
    JFrame frame;
    DockingContainer view;

    @BeforeEach
    void startDemo() throws Exception {
        DockingDemo.main(new String[0]);
        // Frame.getFrames can still list frames disposed by earlier tests, so the title must match
        // and the frame must be visible.
        frame = onEdt(() -> {
            for (Frame f : Frame.getFrames()) {
                if ("Docking Demo".equals(f.getTitle()) && f.isVisible()) {
                    return (JFrame) f;
                }
            }
            throw new AssertionError("no demo frame");
        });
        // findAll searches parents before their children, so index 0 is the outermost container.
        view = findAll(frame, DockingContainer.class).get(0);
    }

    @AfterEach
    void close() throws Exception {
        disposeWindows();
    }

    DockingSplitPane outer() {
        // This is looked up again on each call rather than cached, so it follows the content after
        // a layout switch.
        return (DockingSplitPane) findAll(view, DockLayeredPane.class).get(0).content;
    }

    @Test
    void opensWithTheBarsAndTheFirstOfEachShownAtTheirSizes() throws Exception {
        // The initial bar contents are four left, two bottom, two top and two right, and the first
        // dockable of each bar is selected.
        assertEquals(4, view.getLeftDock().getItems().size());
        assertEquals(2, view.getBottomDock().getItems().size());
        assertEquals(2, view.getTopDock().getItems().size());
        assertEquals(2, view.getRightDock().getItems().size());
        for (String first : new String[] {"One", "Five", "Seven", "Nine"}) {
            assertTrue(button(view, first).isSelected(), first);
        }
        assertFalse(button(view, "Two").isSelected());
        // The centre is the second child of the inner split pane, which is itself the outer pane's
        // second child.
        JComponent centre = ((DockingSplitPane) outer().getSecond()).getSecond();
        assertEquals("Zero", findAll(centre, TitleBarLabel.class).get(0).getText());
        // The starting side sizes are 250 for left, 300 for right, 100 for top and 300 for bottom.
        assertEquals(250, view.leftContent.getWidth());
        assertEquals(300, view.rightContent.getWidth());
        assertEquals(100, view.topContent.getHeight());
        assertEquals(300, view.bottomContent.getHeight());

        // Docking into a container that is already showing must still lay out the new bar button,
        // so a height above 0 shows a layout has run.
        onEdt(() -> view.dockTo(new SimpleDockable(new JPanel(), "Eleven", null), DockSide.LEFT));
        assertTrue(button(view, "Eleven").getHeight() > 0, "a button docked into the shown container is laid out");
    }

    @Test
    void aBarButtonSwapsTheShownDockableAndTheSelectedOneHidesTheSide() throws Exception {
        // Clicking an unselected button moves the selection to Two and puts only Two into the left
        // content panel.
        onEdt(() -> button(view, "Two").doClick());
        assertTrue(button(view, "Two").isSelected());
        assertFalse(button(view, "One").isSelected());
        assertEquals(1, view.leftContent.getComponentCount());
        assertEquals("Two", findAll(view.leftContent, TitleBarLabel.class).get(0).getText());

        // Clicking the selected button again hides the side and empties its content panel.
        onEdt(() -> button(view, "Two").doClick());
        assertFalse(view.leftContent.isVisible());
        assertEquals(0, view.leftContent.getComponentCount());
    }

    @Test
    void theHideButtonHidesTheDockable() throws Exception {
        // button matches tooltip text as well as button text, so this finds the title bar's Hide
        // control inside the left content.
        onEdt(() -> button(view.leftContent, "Hide").doClick());
        assertFalse(view.leftContent.isVisible());
        assertFalse(button(view, "One").isSelected());
    }

    @Test
    void floatingOpensAWindowThatDocksBackWhenClosed() throws Exception {
        DecoratedDockable one = (DecoratedDockable) view.getLeftDock().getItems().get(0);
        onEdt(() -> button(view.leftContent, "Float").doClick());
        // The window is found from the dockable's container, because that container moves between
        // the main frame and the floating frame.
        JFrame floating = onEdt(() -> (JFrame) SwingUtilities.windowForComponent(one.getDockedContainer()));
        assertNotSame(frame, floating);
        assertEquals("One", floating.getTitle());
        assertFalse(view.leftContent.isVisible());

        // Its bar button only brings the window to the front.
        onEdt(() -> button(view, "One").doClick());
        assertFalse(button(view, "One").isSelected());
        assertSame(floating, SwingUtilities.windowForComponent(one.getDockedContainer()));

        // A WINDOW_CLOSING event, as the close box would send, docks One back. The side shows
        // again, its button is selected, the container returns to the main frame, and the floating
        // window is no longer displayable.
        onEdt(() -> floating.dispatchEvent(new WindowEvent(floating, WindowEvent.WINDOW_CLOSING)));
        assertTrue(view.leftContent.isVisible());
        assertTrue(button(view, "One").isSelected());
        assertSame(frame, SwingUtilities.windowForComponent(one.getDockedContainer()));
        assertFalse(floating.isDisplayable());
    }

    @Test
    void floatFromThePopupOfAHiddenDockableOpensItsWindow() throws Exception {
        // Six is the second bottom item, which is not shown at start. The first item of its
        // button's popup menu is the one that floats it.
        DecoratedDockable six = (DecoratedDockable) view.getBottomDock().getItems().get(1);
        onEdt(() -> ((JMenuItem) button(view, "Six").getComponentPopupMenu().getComponent(0)).doClick());
        Window floating = SwingUtilities.windowForComponent(six.getDockedContainer());
        assertEquals("Six", ((JFrame) floating).getTitle());
        assertTrue(floating.isShowing());
        assertTrue(view.bottomContent.isVisible(), "the shown Five stays");
    }

    @Test
    void dividersResizeResetAndExpand() throws Exception {
        DockingSplitPane inner = (DockingSplitPane) outer().getSecond();
        SplitDivider left = findAll(inner, SplitDivider.class).get(0);
        // A drag to x=100 within the divider grows the left size from 250 to 350.
        onEdt(() -> left.dispatchEvent(new MouseEvent(left, MouseEvent.MOUSE_DRAGGED, 0, 0, 100, 20, 1, false)));
        assertEquals(250 + 100, inner.firstSize);

        int centre = inner.getSecond().getWidth();
        // A double click (click count 2) splits the left side and the centre evenly. With 350 and
        // a centre 600 wide, the left size becomes 475.
        onEdt(() -> left.dispatchEvent(new MouseEvent(left, MouseEvent.MOUSE_CLICKED, 0, 0, 3, 3, 2, false)));
        assertEquals((350 + centre) / 2, inner.firstSize);

        // The arrow labels: right grows the left side by the centre's width, left shrinks it shut.
        JLabel[] labels = findAll(left, JLabel.class).toArray(new JLabel[0]);
        // findAll lists the divider's labels in tree order. Index 1 grows the left side, index 5
        // shuts it, and index 3 halves the centre.
        int before = inner.firstSize;
        int width = inner.getSecond().getWidth();
        onEdt(() -> labels[1].dispatchEvent(new MouseEvent(labels[1], MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false)));
        assertEquals(before + width, inner.firstSize);
        onEdt(() -> labels[5].dispatchEvent(new MouseEvent(labels[5], MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false)));
        assertEquals(0, inner.firstSize);
        int shut = inner.getSecond().getWidth();
        // After the side is shut, the whole width is the centre's, so index 3 sets the left size
        // to half of that width.
        onEdt(() -> labels[3].dispatchEvent(new MouseEvent(labels[3], MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false)));
        assertEquals(shut / 2, inner.firstSize);
    }

    @Test
    void verticalOffPutsLeftAndRightOutsideAndBackKeepingSizesAndCentre() throws Exception {
        // The first item of the second menu is the vertical-layout check box.
        JCheckBoxMenuItem vertical = (JCheckBoxMenuItem) frame.getJMenuBar().getMenu(1).getItem(0);
        JComponent centre = ((DockingSplitPane) outer().getSecond()).getSecond();
        // Turning it off makes the outer pane horizontal, with left as its first child and right
        // as its third. The 250 and 300 sizes and the same centre instance are kept.
        onEdt(() -> vertical.doClick());
        assertFalse(outer().isVertical());
        assertSame(view.leftContent, outer().first);
        assertSame(view.rightContent, outer().third);
        assertEquals(250, outer().firstSize);
        assertEquals(300, outer().secondSize);
        assertSame(centre, ((DockingSplitPane) outer().getSecond()).getSecond());
        assertTrue(outer().reversed, "the divider controls show");

        // Turning it back on restores top as the first child at 100.
        onEdt(() -> vertical.doClick());
        assertTrue(outer().isVertical());
        assertSame(view.topContent, outer().first);
        assertEquals(100, outer().firstSize);
        assertSame(centre, ((DockingSplitPane) outer().getSecond()).getSecond());
    }

    @Test
    void printDrawsTheFrameContentScaledToOnePage() throws Exception {
        // The first item of the first menu carries the print action. Its Printable is called
        // directly on an image rather than sent to a printer.
        PrintJComponentAction print = (PrintJComponentAction) frame.getJMenuBar().getMenu(0).getItem(0).getAction();
        PageFormat format = new PageFormat();
        // The page image has the default PageFormat's size. It is filled white so that untouched
        // areas can be told apart from drawn ones.
        BufferedImage page = new BufferedImage((int) format.getWidth(), (int) format.getHeight(), BufferedImage.TYPE_INT_RGB);
        Graphics2D g = page.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, page.getWidth(), page.getHeight());
        // Page 0 exists and page 1 does not, so the content fits on a single page.
        assertEquals(Printable.PAGE_EXISTS, onEdt(() -> print.print(g, format, 0)));
        assertEquals(Printable.NO_SUCH_PAGE, print.print(g, format, 1));

        // The scale fits the content pane's width into the imageable width. For example, a
        // 936-wide pane on a 468-wide imageable area gives a scale of 0.5.
        double scale = format.getImageableWidth() / frame.getContentPane().getWidth();
        int x = (int) format.getImageableX();
        // The red dockable One, left of the centre, lands scaled on the page; right of the
        // imageable area the page stays blank.
        int redY = (int) (format.getImageableY() + 300 * scale);
        // The sample point is halfway across the left content and 300 units down, both scaled and
        // offset into the imageable area.
        assertEquals(Color.RED.getRGB(), page.getRGB(x + (int) ((35 + view.leftContent.getWidth() / 2) * scale), redY));
        // Two pixels past the imageable area's right edge, the page must still be white.
        assertEquals(Color.WHITE.getRGB(), page.getRGB(x + (int) format.getImageableWidth() + 2, redY));
    }
}
