/*
 * Draws and handles the bar between the parts of a DockingSplitPane and controls the first or
 * second size, as firstSide selects. On a drag the mouse point is converted into split
 * coordinates, and the size is clamped from below by minimumSizeOf. A double click or the center
 * label splits the space evenly through resetSize. When the split is reversed, buildGlue adds
 * arrow labels whose listeners share this divider's split and firstSide fields.
 */
package com.daltevex.docking;

import java.awt.AWTEvent;
import java.awt.Cursor;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class SplitDivider extends JPanel {

    /**
     * Shared with the expand and reset listeners, which read the split's parts and sizes through
     * this field.
     */
    final DockingSplitPane split;
    /**
     * True from the first drag event until release; it keeps the resize cursor when the mouse
     * leaves during a drag.
     */
    protected boolean dragging;
    protected Point dragPoint;
    /**
     * True when this divider sets the split's first size, false when it sets the second size.
     */
    boolean firstSide;


    /**
     * Clears the panel and, only for a reversed split, lays out seven labels in a line: glue,
     * expand-first arrow, glue, reset label, glue, expand-second arrow, glue. The values x and y
     * choose the axis. Vertical gives x=1 and y=0, so label n goes to cell (n, 0); horizontal puts
     * it at (0, n).
     */
    private void buildGlue(boolean vertical) {
        removeAll();

        if (!split.reversed) {
            return;
        }

        int x = vertical ? 1 : 0;
        int y = vertical ? 0 : 1;
        ImageIcon iconGlue = new ImageIcon(DockingSplitPane.class.getResource(vertical ? "splitGlueV.png" : "splitGlueH.png"));
        int fill = vertical ? GridBagConstraints.VERTICAL : GridBagConstraints.HORIZONTAL;

        add(new JLabel(iconGlue), new GridBagConstraints(0, 0, 1, 1, 0, 0, vertical ? GridBagConstraints.EAST : GridBagConstraints.NORTH, fill, new Insets(0, 0, 0, 0), 0, 0));

        JLabel labelUpLeft = new JLabel(new ImageIcon(DockingSplitPane.class.getResource(vertical ? "splitDown.png" : "splitRight.png")));
        labelUpLeft.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        labelUpLeft.addMouseListener(new ExpandFirstListener(this));
        add(labelUpLeft, new GridBagConstraints(x, y, 1, 1, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));

        add(new JLabel(iconGlue), new GridBagConstraints(2 * x, 2 * y, 1, 1, 0, 0, GridBagConstraints.CENTER, fill, new Insets(0, 0, 0, 0), 0, 0));

        JLabel labelCenter = new JLabel(new ImageIcon(DockingSplitPane.class.getResource(vertical ? "splitCenterV.png" : "splitCenterH.png")));
        labelCenter.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        labelCenter.addMouseListener(new ResetSizeListener(this));
        add(labelCenter, new GridBagConstraints(3 * x, 3 * y, 1, 1, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));

        add(new JLabel(iconGlue), new GridBagConstraints(4 * x, 4 * y, 1, 1, 0, 0, GridBagConstraints.CENTER, fill, new Insets(0, 0, 0, 0), 0, 0));

        JLabel labelDownRight = new JLabel(new ImageIcon(DockingSplitPane.class.getResource(vertical ? "splitUp.png" : "splitLeft.png")));
        labelDownRight.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        labelDownRight.addMouseListener(new ExpandSecondListener(this));
        add(labelDownRight, new GridBagConstraints(5 * x, 5 * y, 1, 1, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));

        add(new JLabel(iconGlue), new GridBagConstraints(6 * x, 6 * y, 1, 1, 0, 0, vertical ? GridBagConstraints.WEST : GridBagConstraints.SOUTH, fill, new Insets(0, 0, 0, 0), 0, 0));
    }


    public SplitDivider(DockingSplitPane split, boolean firstSide) {
        super(new GridBagLayout());
        this.split = split;
        setFocusable(false);
        // Lets processMouseEvent and processMouseMotionEvent receive mouse events even though no
        // listener is added.
        enableEvents(AWTEvent.MOUSE_MOTION_EVENT_MASK | AWTEvent.MOUSE_EVENT_MASK);
        this.firstSide = firstSide;
        buildGlue(split.vertical);
        setOpaque(false);
    }

    /**
     * Rebuilds the buttons for the given orientation and the split's current reversed flag.
     */
    public void setVertical(boolean vertical) {
        buildGlue(vertical);
        revalidate();
    }

    /**
     * Sets the controlled size to half of a size plus a neighbour's extent. Example: firstSize 200
     * and a second part 300 high in a vertical split give setFirstSize(250). When the first part
     * is missing or hidden, the sum starts from secondSize instead. With no second part the third
     * part is used, and only a first-side divider acts.
     */
    final void resetSize() {
        if (split.second != null) {
            if (split.first == null || !split.first.isVisible()) {
                int sum = split.secondSize + (split.vertical ? split.second.getHeight() : split.second.getWidth());
                if (firstSide) {
                    split.setFirstSize(sum / 2);
                } else {
                    split.setSecondSize(sum / 2);
                }
            } else {
                int sum = split.firstSize + (split.vertical ? split.second.getHeight() : split.second.getWidth());
                if (firstSide) {
                    split.setFirstSize(sum / 2);
                } else {
                    split.setSecondSize(sum / 2);
                }
            }
        } else {
            int sum = split.firstSize + (split.vertical ? split.third.getHeight() : split.third.getWidth());
            if (firstSide) {
                split.setFirstSize(sum / 2);
            }
        }
    }

    /**
     * A first-side divider takes its size as the offset from the start, and a second-side one as
     * the distance from the far edge minus the divider size. Example: split height 600, divider
     * size 5 and dragPoint.y 400 give a second size of 195, raised to the third part's minimum if
     * that is larger. A zero height or width skips resizing.
     */
    protected void processMouseMotionEvent(MouseEvent evt) {
        super.processMouseMotionEvent(evt);
        if (MouseEvent.MOUSE_DRAGGED == evt.getID()) {
            dragging = true;
            setCursor(split.isVertical()
                    ? Cursor.getPredefinedCursor(Cursor.S_RESIZE_CURSOR)
                    : Cursor.getPredefinedCursor(Cursor.E_RESIZE_CURSOR));
            dragPoint = SwingUtilities.convertPoint(this, evt.getPoint(), split);
            if (split.isVertical()) {
                if (getHeight() > 0) {
                    if (firstSide) {
                        split.setFirstSize(Math.max(minimumSizeOf(split.first), dragPoint.y));
                    } else {
                        split.setSecondSize(Math.max(minimumSizeOf(split.third), split.getHeight() - dragPoint.y - split.getDividerSize()));
                    }
                }
            } else {
                if (getWidth() > 0) {
                    if (firstSide) {
                        split.setFirstSize(Math.max(minimumSizeOf(split.first), dragPoint.x));
                    } else {
                        split.setSecondSize(Math.max(minimumSizeOf(split.third), split.getWidth() - dragPoint.x - split.getDividerSize()));
                    }
                }
            }
            doLayout();
        }
    }

    /**
     * Returns the minimum height or width only while the split is collapsed and both first and
     * third exist and are visible. Otherwise it returns 0, as it does for a null component, so a
     * side can then shrink to nothing.
     */
    int minimumSizeOf(JComponent component) {
        if (split.isCollapsed() && component != null && split.first != null && split.first.isVisible() && split.third != null && split.third.isVisible()) {
            return (split.isVertical())
                    ? component.getMinimumSize().height
                    : component.getMinimumSize().width;
        }
        return 0;
    }

    protected void processMouseEvent(MouseEvent evt) {
        super.processMouseEvent(evt);
        switch (evt.getID()) {
            case MouseEvent.MOUSE_CLICKED:
                // Only a double click resets; a single click does nothing here.
                if (evt.getClickCount() == 2) {
                    resetSize();
                }
                break;
            case MouseEvent.MOUSE_ENTERED:
                setCursor(split.isVertical()
                        ? Cursor.getPredefinedCursor(Cursor.S_RESIZE_CURSOR)
                        : Cursor.getPredefinedCursor(Cursor.E_RESIZE_CURSOR));
                break;
            case MouseEvent.MOUSE_EXITED:
                // Keeps the resize cursor while a drag that started here continues outside the
                // divider.
                if (!dragging) {
                    setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                }
                break;
            case MouseEvent.MOUSE_PRESSED:
                setCursor(split.isVertical()
                        ? Cursor.getPredefinedCursor(Cursor.S_RESIZE_CURSOR)
                        : Cursor.getPredefinedCursor(Cursor.E_RESIZE_CURSOR));
                break;
            case MouseEvent.MOUSE_RELEASED:
                // Ends the drag; the cursor stays as it is until the next exit.
                dragging = false;
                dragPoint = null;
                break;
        }
    }
}
