/*
 * Keeps a row or column of buttons, one per added content, and shows docked contents one at a time
 * inside the shared host panel. addDockable registers each content with its button, a per-content
 * state and a popup with a Float entry. setDocked hides every visible content before it shows the
 * chosen one, and floatDockable moves a content into its own frame and back again. The list and
 * both maps are keyed by the same content objects and stay in step until removeAll or dispose
 * clears them.
 */
package com.daltevex.docking;

import com.daltevex.util.swing.ComponentDisposer;
import com.daltevex.util.swing.Disposable;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.Box;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.OverlayLayout;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

public class DockBar extends JPanel implements Disposable {

    /**
     * Added contents in insertion order; relayout places the buttons in this order.
     */
    private final List items;
    private final Map buttons;
    /**
     * A content missing from this map gives a null state, so setDocked and floatDockable throw
     * NullPointerException for contents that were never added.
     */
    private final Map states;
    private final Side side;
    private final HiddenPanel host;
    /**
     * Package-visible and set to null by dispose; it is created non-repeating, so each start fires
     * once after 750 ms.
     */
    Timer timer;
    DockBarTimerListener timerListener;

    public DockBar(HiddenPanel host, Side side) {
        this.host = host;
        this.side = side;
        this.items = new ArrayList();
        this.buttons = new HashMap();
        this.states = new HashMap();
        this.timerListener = new DockBarTimerListener(this);
        timer = new Timer(750, 
                timerListener);
        timer.setRepeats(false);
        setLayout(new GridBagLayout());
        setOpaque(false);
    }

    /**
     * Adding the same content again leaves two entries in items but replaces its button and state
     * in the maps.
     */
    public void addDockable(DockableContent dockable) {
        dockable.attach(this);
        // Read before the add, so only the first content of an empty bar is shown at once.
        boolean empty = items.isEmpty();
        items.add(dockable);
        DockBarButton button = new DockBarButton(side);
        button.setText(dockable.getTitle());
        button.setIcon(dockable.getIcon());
        button.setToolTipText(dockable.getToolTip());

        JPopupMenu popupMenu = new JPopupMenu();
        popupMenu.add(new JMenuItem(new FloatAction(this, "Float", dockable)));
        button.setComponentPopupMenu(popupMenu);

        // The button and state must be stored before the setDocked call below, because that call
        // looks up both of them.
        buttons.put(dockable, button);

        DockState state = new DockState();
        states.put(dockable, state);
        button.addActionListener(new DockBarItemAction(this, dockable, button));

        button.addMouseListener(new DockBarItemMouse(this, dockable));

        // The host stacks its children over one another; the layout is replaced on every add.
        host.setLayout(new OverlayLayout(host));

        // the first added dockable is shown right away
        if (empty) {
            setDocked(dockable, true);
        }

        relayout();
    }

    /**
     * This overrides JPanel.removeAll, which is why relayout and dispose call super.removeAll to
     * clear the child components. Contents are hidden, not detached, and their buttons are not
     * disposed.
     */
    public void removeAll() {
        for (Iterator iterator = items.iterator(); iterator.hasNext();) {
            DockableContent dockable = (DockableContent) iterator.next();
            setDocked(dockable, false);
        }
        // Forgotten only once all are hidden, since setDocked reads the state of every dockable.
        for (Iterator iterator = items.iterator(); iterator.hasNext();) {
            DockableContent dockable = (DockableContent) iterator.next();
            buttons.remove(dockable);
            states.remove(dockable);
        }
        items.clear();
        relayout();
    }

    /**
     * For a docked content it first hides every visible one, so after a true call only the given
     * content is in the host, and a false call hides the host itself. For a floating content it
     * only raises the frame and unselects the button, whatever docked is.
     */
    public void setDocked(DockableContent dockable, boolean docked) {
        DockState state = (DockState) states.get(dockable);

        if (!state.isFloating()) {
            for (Iterator iterator = items.iterator(); iterator.hasNext();) {
                DockableContent item = (DockableContent) iterator.next();
                DockState otherState = (DockState) states.get(item);
                if (otherState.isVisible()) {
                    otherState.setVisible(false);
                    ((DockBarButton) buttons.get(item)).setSelected(false);
                    host.remove(item.getComponent());
                }
            }

            if (docked) {
                state.setVisible(true);
                host.add(dockable.getComponent());
                host.validate();
                host.setVisible(true);
                ((DockBarButton) buttons.get(dockable)).setSelected(true);
                host.repaint();
            } else {
                host.setVisible(false);
                host.revalidate();
                host.repaint();
            }
        } else {
            // windowForComponent returns null when the docked container has no window ancestor.
            SwingUtilities.windowForComponent(dockable.getDockedContainer()).toFront();
            ((DockBarButton) buttons.get(dockable)).setSelected(false);
        }
    }

    /**
     * Each branch does nothing when the state already matches, so repeated calls with the same
     * flag are no-ops.
     */
    public void floatDockable(DockableContent dockable, boolean floated) {
        DockState state = (DockState) states.get(dockable);

        if (floated) {
            if (!state.isFloating()) {
                Container container = dockable.getComponent();
                // Location and size are read before setDocked removes the component, so the frame
                // opens where the content was shown, or at this bar when it was hidden.
                Point location = container.isShowing() ? container.getLocationOnScreen() : getLocationOnScreen();
                Dimension size = container.isShowing() ? container.getSize() : container.getPreferredSize();

                // Hidden first so the host no longer holds the component when its content
                // container is moved into the frame.
                if (state.isVisible()) setDocked(dockable, false);

                JFrame frame = new JFrame();
                frame.setLocation(location);
                frame.setSize(size);
                String title = dockable.getFrameTitle();
                frame.setTitle(title);

                Container contentContainer = dockable.getContentContainer();
                frame.getContentPane().add(contentContainer);
                frame.validate();
                frame.setVisible(true);
                frame.addWindowListener(new FloatWindowListener(this, dockable));
                // Set last, so the setDocked call above still took the docked branch.
                state.setState(DockStateType.FLOATING);
            }
        } else {
            if (state.isFloating()) {
                Container container = dockable.getDockedContainer();
                SwingUtilities.windowForComponent(container).dispose();
                container.getParent().remove(container);
                dockable.release();
                // Reset before setDocked, which would otherwise only raise the frame that was just
                // disposed.
                state.setState(DockStateType.DOCKED);
                setDocked(dockable, true);
            }
        }
    }

    public List getItems() {
        return items;
    }

    /**
     * TOP and BOTTOM place buttons in one row starting at grid column 1; LEFT and RIGHT place them
     * in one column starting at row 0. Glue with weight 1 then takes the spare space, so the
     * buttons stay packed at the start. Example: three items on TOP fill columns 1 to 3 and the
     * glue goes to column 4.
     */
    private void relayout() {
        super.removeAll();

        if (side == Side.TOP || side == Side.BOTTOM) {

            int x = 1;
            for (Iterator iterator = items.iterator(); iterator.hasNext(); x++) {
                DockableContent dockable = (DockableContent) iterator.next();

                add((DockBarButton) buttons.get(dockable), new GridBagConstraints(x, 0, 1, 1, 0, 1, GridBagConstraints.WEST,
                        GridBagConstraints.VERTICAL,
                        new Insets(0, 0, 0, 0), 0, 0));
            }

            add(Box.createGlue(), new GridBagConstraints(x, 0, 1, 1, 1, 1, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));

        } else if (side == Side.LEFT || side == Side.RIGHT) {
            int y = 0;
            for (Iterator iterator = items.iterator(); iterator.hasNext(); y++) {
                DockableContent dockable = (DockableContent) iterator.next();

                add((DockBarButton) buttons.get(dockable), new GridBagConstraints(0, y, 1, 1, 1, 0, GridBagConstraints.CENTER,
                        GridBagConstraints.HORIZONTAL,
                        new Insets(0, 0, 0, 0), 0, 0));
            }

            GridBagConstraints gridBagConstraints = new GridBagConstraints();
            gridBagConstraints.gridy = items.size();
            gridBagConstraints.weighty = 1;
            gridBagConstraints.anchor = GridBagConstraints.NORTH;
            add(Box.createGlue(), gridBagConstraints);
        } else {
            // Side has only four constants, so only a side outside them, such as null, reaches
            // this.
            throw new UnknownError();
        }
        revalidate();
        repaint();
    }

    /**
     * Stops the timer, disposes each button and drops its popup, then clears the bar and maps and
     * disposes the host. The contents are cleared from items without being released.
     */
    public void dispose() {
        if (timer != null) {
            timer.stop();
            timer = null;
        }
        timerListener = null;
        items.clear();

        for (Iterator iterator = buttons.values().iterator(); iterator.hasNext();) {
            DockBarButton button = (DockBarButton) iterator.next();
            ComponentDisposer.dispose(button);
            button.setComponentPopupMenu(null);
        }
        super.removeAll();
        buttons.clear();
        states.clear();
        ComponentDisposer.dispose(host);
    }
}
