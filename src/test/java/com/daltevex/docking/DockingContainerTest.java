/*
 * Tests the Java docking API. They cover where dockTo puts each dockable, what dispose and a
 * dock's removeAll clear, the property events and lock of DockableComponentWrapper, and the
 * territory acceptor with blocked regions. They also check DockableView's layout inside its border
 * and title-bar rules, and DockingSplitPane's sizing and divider controls. Several assertions read
 * package-level fields such as leftContent, timer, first and firstSize directly, so the test stays
 * in the same package as the code it checks.
 */
package com.daltevex.docking;

import static com.daltevex.docking.SwingTestSupport.button;
import static com.daltevex.docking.SwingTestSupport.findAll;
import static com.daltevex.docking.SwingTestSupport.onEdt;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.javasoft.swing.JYDockingPort;
import de.javasoft.swing.jydocking.DockingManager;
import de.javasoft.swing.jydocking.IDockingPort;

import java.awt.Dimension;
import java.awt.LayoutManager2;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.junit.jupiter.api.Test;

/** The Java API: docking, disposal, the dockable settings and the split pane's rules. */
class DockingContainerTest {

    @Test
    void dockToPutsDockablesOnEachEdgeAndTheCentre() throws Exception {
        onEdt(() -> {
            DockingContainer container = new DockingContainer();
            ImageIcon icon = new ImageIcon(DockingDemo.class.getResource("daltevex.png"));
            SimpleDockable simple = new SimpleDockable(new JPanel(), "Simple", icon);
            DecoratedDockable decorated = new DecoratedDockable(new JPanel(), "Decorated", icon);
            container.dockTo(simple, DockSide.LEFT);
            container.dockTo(new SimpleDockable(new JPanel(), "R", null), DockSide.RIGHT);
            container.dockTo(decorated, DockSide.BOTTOM);
            container.dockTo(new SimpleDockable(new JPanel(), "T", null), DockSide.TOP);
            DecoratedDockable centre = new DecoratedDockable(new JPanel(), "Centre", icon);
            container.dockTo(centre, DockSide.CENTER);

            // The left dockable's own component becomes child 0 of the left content host, and that
            // host is made visible.
            assertSame(simple.getComponent(), container.leftContent.getComponent(0));
            assertTrue(container.leftContent.isVisible());
            // The left dock holds a DockBarButton carrying the dockable's title, the same icon
            // instance and the LEFT side.
            DockBarButton button = findAll(container.getLeftDock(), DockBarButton.class).get(0);
            assertEquals("Simple", button.getText());
            assertSame(icon, button.getIcon());
            assertSame(Side.LEFT, button.getSide());
            // The bottom host holds the decorated dockable's component itself as its first child.
            assertSame(decorated.getComponent(), container.bottomContent.getComponent(0));
            assertEquals(1, container.getRightDock().getItems().size());
            assertEquals(1, container.getTopDock().getItems().size());
            // The centre dockable ends up inside the container's tree but produces no bar button
            // on the left dock.
            assertTrue(findAll(container, JPanel.class).contains(centre.getComponent()));
            assertEquals(0, findAll(container.getLeftDock(), DockBarButton.class).stream().filter(b -> "Centre".equals(b.getText())).count());
        });
    }

    @Test
    void disposeStopsTheTimerAndLetsGoOfEveryDockable() throws Exception {
        onEdt(() -> {
            DockingContainer container = new DockingContainer();
            SimpleDockable simple = new SimpleDockable(new JPanel(), "S", null);
            container.dockTo(simple, DockSide.LEFT);
            DockBar left = container.getLeftDock();
            HiddenPanel host = container.leftContent;
            DockBarButton button = findAll(left, DockBarButton.class).get(0);
            // After dispose the left dock's timer is null, its item list is empty, the dockable
            // has dropped its component and the content host is empty. The button has lost its
            // action listeners and popup menu, and the dock has no children left.
            container.dispose();
            assertNull(left.timer);
            assertTrue(left.getItems().isEmpty());
            assertNull(simple.getComponent());
            assertEquals(0, host.getComponentCount());
            assertEquals(0, button.getActionListeners().length);
            assertEquals(0, left.getComponentCount());
            assertNull(button.getComponentPopupMenu());
            // The container cannot be used again: setting a size afterwards throws
            // NullPointerException.
            assertThrows(NullPointerException.class, () -> container.setLeftSize(10));
        });
    }

    @Test
    void removeAllHidesAndForgetsTheDockables() throws Exception {
        onEdt(() -> {
            DockingContainer container = new DockingContainer();
            container.dockTo(new SimpleDockable(new JPanel(), "A", null), DockSide.TOP);
            container.dockTo(new SimpleDockable(new JPanel(), "B", null), DockSide.TOP);
            // removeAll on one dock empties its items, hides the matching content host and removes
            // its buttons.
            container.getTopDock().removeAll();
            assertTrue(container.getTopDock().getItems().isEmpty());
            assertFalse(container.topContent.isVisible());
            assertEquals(0, findAll(container.getTopDock(), DockBarButton.class).size());
        });
    }

    @Test
    void decoratedDockable2KeepsItsSettingsAndFiresTheirChanges() throws Exception {
        JPanel component = new JPanel();
        List<String> fired = new ArrayList<>();
        component.addPropertyChangeListener(e -> fired.add(e.getPropertyName() + "=" + e.getNewValue()));
        // The listener is on the wrapped component, so every event below fires there with the new
        // value.
        DockableComponentWrapper dockable = new DockableComponentWrapper(component, "id", null, true);
        dockable.setActive(true);
        dockable.setActiveStateLocked(true);
        // While the active state is locked, setActive(false) is ignored and fires nothing, so only
        // one active event is expected.
        dockable.setActive(false);
        assertTrue(dockable.isActive());
        dockable.setDockingEnabled(false);
        dockable.setDragTheshold(8);
        dockable.setPreviewSize(0.5f);
        // An int threshold of 8 comes out of the event as 8.0.
        assertEquals(List.of("active=true", "activeStateLocked=true", "dockingEnabled=false", "dragThreshold=8.0", "previewSize=0.5"), fired);
        // A null id is rejected even when a tab text is given.
        assertThrows(IllegalArgumentException.class, () -> new DockableComponentWrapper(component, null, "t", false));
    }

    @Test
    void territoryAcceptorRefusesARegionBlockedByTheDockableOrItsPort() {
        DockableComponentWrapper dockable = new DockableComponentWrapper(new JPanel(), "id", "t", false);
        // With nothing blocked and no port set, a region is accepted; a null dockable argument is
        // enough for this check.
        assertTrue(dockable.getDockableAcceptor().acceptDockable(null, "WEST"));
        dockable.setTerritoryBlocked("WEST", true);
        assertFalse(dockable.getDockableAcceptor().acceptDockable(null, "WEST"));

        JYDockingPort port = new JYDockingPort();
        port.setRegionBlocked("EAST", true);
        // A region blocked on a JYDockingPort is refused as well, while that port's other regions
        // stay open.
        DockingManager.setDockingPort(dockable, port);
        assertFalse(dockable.getDockableAcceptor().acceptDockable(null, "EAST"));
        assertTrue(dockable.getDockableAcceptor().acceptDockable(null, "NORTH"));
        // Another kind of port is not asked.
        DockingManager.setDockingPort(dockable, new IDockingPort() { });
        assertTrue(dockable.getDockableAcceptor().acceptDockable(null, "EAST"));
    }

    @Test
    void dockableViewLaysOutInsideItsBorderSwapsItsTitleBarAndRefusesItsContentAsOne() throws Exception {
        onEdt(() -> {
            DockableView view = new DockableView("c", "t", "tab");
            view.setBorder(BorderFactory.createEmptyBorder(4, 6, 8, 10));
            view.setSize(200, 100);
            // A border of 4 top, 6 left, 8 bottom and 10 right on 200 by 100 leaves 184 by 88
            // inside. The title bar takes its preferred height at the top and the content gets the
            // rest, 88 minus that height.
            view.doLayout();
            DockingTitleBar old = view.getTitleBar();
            int title = old.getPreferredSize().height;
            assertEquals(new Rectangle(6, 4, 184, title), old.getBounds());
            assertEquals(new Rectangle(6, 4 + title, 184, 88 - title), view.contentPanel.getBounds());

            // A null title bar removes the old bar from the view's children.
            view.setTitleBar(null);
            assertFalse(List.of(view.getComponents()).contains(old));
            view.contentPanel.setMaximumSize(new Dimension(300, 200));
            // Without a title bar, the maximum layout size is the content's maximum plus the
            // border: 300 + 6 + 10 = 316 by 200 + 4 + 8 = 212.
            assertEquals(new Dimension(316, 212), ((LayoutManager2) view.getLayout()).maximumLayoutSize(view), "no title bar, the content's size");

            int[] fired = {0};
            Action close = new AbstractAction("Close") {
                public void actionPerformed(ActionEvent e) {
                    fired[0]++;
                }
            };
            // Each action given to the title bar becomes a button that button() finds by its text;
            // one click runs the action once.
            view.setTitleBar(new DockingTitleBar("t", new Action[] {close}));
            button(view.getTitleBar(), "Close").doClick();
            assertEquals(1, fired[0]);

            view.setContent(new DockingTitleBar());
            // A title bar already set as the content cannot also become the title bar.
            assertThrows(IllegalArgumentException.class, () -> view.setTitleBar((DockingTitleBar) view.getContent()));
        });
    }

    /**
     * Three panels, 100 pixels across and length pixels along the split axis.
     */
    static DockingSplitPane pane(boolean vertical, int length) {
        DockingSplitPane pane = new DockingSplitPane(vertical);
        pane.setFirst(new JPanel());
        pane.setSecond(new JPanel());
        pane.setThird(new JPanel());
        pane.setBounds(0, 0, vertical ? 100 : length, vertical ? length : 100);
        return pane;
    }

    @Test
    void splitPaneGivesTheRestToTheMiddleAndShrinksFirstOnExcess() {
        // At 500 wide, two 7-pixel dividers leave 486. The first panel gets 100 and the third 150
        // at x 350, while the middle takes 236; setSecondSize sizes the third panel. No doLayout
        // is needed, because the size setters lay the pane out themselves.
        DockingSplitPane pane = pane(false, 500);
        pane.setFirstSize(100);
        pane.setSecondSize(150);
        assertEquals(500 - 14 - 250, pane.second.getWidth());
        assertEquals(500 - 150, pane.third.getX());
        pane.setFirstSize(300);
        pane.setSecondSize(250);
        // 550 wanted of 486: first gives up 64, the middle gets nothing.
        assertEquals(236, pane.first.getWidth());
        assertEquals(0, pane.second.getWidth());

        // With the middle hidden, only one 7-pixel divider remains, so third gets 500 - 7 - 100 =
        // 393.
        pane.second.setVisible(false);
        pane.setFirstSize(100);
        pane.doLayout();
        assertEquals(500 - 7 - 100, pane.third.getWidth(), "a hidden middle's share goes to third");
    }

    @Test
    void splitPaneKeepsProportionsOnlyWhenAsked() {
        // Lengthening a vertical pane from 400 to 600 scales both stored sizes by 1.5, from 200
        // and 100 to 300 and 150.
        DockingSplitPane pane = pane(true, 400);
        pane.setFirstSize(200);
        pane.setSecondSize(100);
        pane.setBounds(0, 0, 100, 600);
        assertEquals(300, pane.firstSize);
        assertEquals(150, pane.secondSize);
    }

    @Test
    void setVerticalRebuildsTheDividerControls() {
        DockingSplitPane pane = pane(false, 500);
        // The first divider starts with no child controls.
        SplitDivider divider = findAll(pane, SplitDivider.class).get(0);
        assertEquals(0, divider.getComponentCount());
        // Reversing fills it with seven labels, each 7 wide and 8 tall on a horizontal pane.
        pane.setReversed(true);
        assertEquals(7, divider.getComponentCount());
        assertEquals(new Dimension(7, 8), ((JLabel) divider.getComponent(0)).getPreferredSize());
        // Switching to vertical rebuilds the labels with width and height swapped, 8 by 7, and the
        // count stays at seven.
        pane.setVertical(true);
        assertEquals(7, divider.getComponentCount());
        assertEquals(new Dimension(8, 7), ((JLabel) divider.getComponent(0)).getPreferredSize());
    }
}
