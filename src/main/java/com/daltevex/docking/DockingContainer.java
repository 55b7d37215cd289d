/*
 * Lays out a docking frame as a 3x3 grid whose edge cells hold four DockBars and whose center cell
 * holds a layered pane. Each bar is built with its own HiddenPanel, and those panels fill the
 * outer slots of two nested DockingSplitPanes: one stack holds left and right, the other top and
 * bottom, and the center component sits in the inner stack's middle slot. setSwapped rebuilds both
 * stacks to change which pair is outer, carrying sizes and the center across. dispose tears down
 * dockables, then bars, then drops references.
 */
package com.daltevex.docking;

import java.awt.Dimension;
import java.awt.Insets;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JLayeredPane;
import javax.swing.JPanel;
import javax.swing.OverlayLayout;

import com.daltevex.util.swing.ComponentDisposer;
import com.daltevex.util.swing.Disposable;
import com.intellij.uiDesigner.core.GridConstraints;
import com.intellij.uiDesigner.core.GridLayoutManager;
import com.intellij.uiDesigner.core.Spacer;

import static com.intellij.uiDesigner.core.GridConstraints.*;

public class DockingContainer extends JPanel implements Disposable {

  private JLayeredPane layers;
  /**
   * activeStack is the outer stack placed in the layered pane, with inactiveStack in its middle
   * slot; both are replaced whenever setSwapped sees a new value.
   */
  private DockingSplitPane activeStack, inactiveStack;

  private DockBar leftDock;
  private DockBar rightDock;
  private DockBar bottomDock;
  private DockBar topDock;

  private JPanel contentPanel;

  /**
   * Boxed so null means no stacks built yet, which makes the first setSwapped call always build
   * them.
   */
  private Boolean swapped;
  
  /**
   * Each is paired with one DockBar in initLayout and kept across setSwapped, moving between the
   * stacks' first and third slots.
   */
  HiddenPanel leftContent;
  HiddenPanel rightContent;
  HiddenPanel bottomContent;
  HiddenPanel topContent;

  public DockingContainer() {
    // buildLayout calls initLayout first, so every field the grid places exists by then.
    buildLayout();
  }

  private void initLayout() {
    contentPanel = new JPanel();

    // docked panels
    leftContent = new HiddenPanel();
    rightContent = new HiddenPanel();
    bottomContent = new HiddenPanel();
    topContent = new HiddenPanel();

    // Each bar is given its own side's hidden panel, which the stacks place around the center.
    leftDock = new DockBar(leftContent, Side.LEFT);
    rightDock = new DockBar(rightContent, Side.RIGHT);

    bottomDock = new DockBar(bottomContent, Side.BOTTOM);
    topDock = new DockBar(topContent, Side.TOP);

    // Must exist before setSwapped below, which puts the new outer stack into it.
    layers = new DockLayeredPane(this);
    // initial layout
    setSwapped(true);

    setLayout(new OverlayLayout(this));
    add(contentPanel);
    // force layout panels
    validate();
  }

  /**
   * Chooses which of the two nested stacks is the outer one. The outer stack
   * is shown in the layered pane and contains the inner stack, which holds the
   * center component.
   *
   * @param swap
   */
  public void setSwapped(boolean swap) {
    // Unchanged values do nothing; since swapped starts null, the first call, made from initLayout
    // with true, always builds.
    if (swapped == null || !swapped.equals(swap)) {
      swapped = swap;

      // get or initialize variables.
      Integer size1 = null;
      Integer offset1 = null;
      JComponent centerComp = null;

      Integer size2 = null;
      Integer offset2 = null;

      // The old inner stack supplies its sizes and its middle slot, which is the center in both
      // arrangements, so the center survives the swap.
      if (inactiveStack != null) {
        size1 = inactiveStack.firstSize;
        offset1 = inactiveStack.secondSize;
        centerComp = inactiveStack.getSecond();
        // remove existing components
        inactiveStack.setFirst(null);
        inactiveStack.setSecond(null);
        inactiveStack.setThird(null);
      }
      inactiveStack = new DockingSplitPane(!swap);

      if (activeStack != null) {
        size2 = activeStack.firstSize;
        offset2 = activeStack.secondSize;
        // Both old stacks' slots are emptied before the same hidden panels go into the new stacks.
        activeStack.setFirst(null);
        activeStack.setSecond(null);
        activeStack.setThird(null);
      }
      activeStack = new DockingSplitPane(swap);

      // Sizes cross over because they follow the panels: going from true to false, the old outer
      // stack held top and bottom, which now sit in the new inner stack, so it takes those sizes.
      // On the first call all four values are null and the new stacks keep their defaults.
      if (size2 != null) {
        inactiveStack.setFirstSize(size2);
      }
      if (offset2 != null) {
        inactiveStack.setSecondSize(offset2);
      }
      if (size1 != null) {
        activeStack.setFirstSize(size1);
      }
      if (offset1 != null) {
        activeStack.setSecondSize(offset1);
      }

      // true puts left and right in the inner stack around the center with top and bottom outside;
      // false puts top and bottom inner and left and right outer.
      if (swap) {
        inactiveStack.setFirst(leftContent);
        inactiveStack.setSecond(centerComp);
        inactiveStack.setThird(rightContent);

        activeStack.setFirst(topContent);
        activeStack.setSecond(inactiveStack);
        activeStack.setThird(bottomContent);
      } else {
        inactiveStack.setFirst(topContent);
        inactiveStack.setSecond(centerComp);
        inactiveStack.setThird(bottomContent);

        activeStack.setFirst(leftContent);
        activeStack.setSecond(inactiveStack);
        activeStack.setThird(rightContent);
      }
      inactiveStack.setReversed(true);
      activeStack.setReversed(true);

      ((DockLayeredPane) layers).setContent(activeStack);
    }
  }

  /**
   * Sets the inner stack's first size; that slot holds leftContent when swapped is true and
   * topContent when false.
   */
  public void setLeftSize(int size) {
    inactiveStack.setFirstSize(size);
  }

  /**
   * Acts on the inner stack too, so which pair it affects depends on swapped.
   */
  public void setLeftOffset(int offset) {
    inactiveStack.setSecondSize(offset);
  }

  /**
   * Sets the outer stack's first size, which holds topContent when swapped is true and leftContent
   * when false; the value moves to the inner stack on the next swap.
   */
  public void setRightSize(int size) {
    activeStack.setFirstSize(size);
  }

  public void setRightOffset(int offset) {
    activeStack.setSecondSize(offset);
  }

  public DockBar getLeftDock() {
    return leftDock;
  }

  public DockBar getTopDock() {
    return topDock;
  }

  public DockBar getBottomDock() {
    return bottomDock;
  }

  public DockBar getRightDock() {
    return rightDock;
  }

  /**
   * Fills the inner stack's middle slot; setSwapped reads it back from there, so the component
   * stays across swaps.
   */
  public void setCenterComponent(JComponent comp) {
    inactiveStack.setSecond(comp);
  }

  /**
   * Each bar's dockables are disposed, component first, before the bar itself, because the bars
   * supply the item lists. The fields are nulled afterwards, so later calls to the size setters,
   * setCenterComponent or dockTo throw NullPointerException.
   */
  public void dispose() {
    // clear all dockables
    List<DockableContent> dockables;
    dockables = leftDock.getItems();
    for (DockableContent dockable : dockables) {
      ComponentDisposer.dispose(dockable.getComponent());
      dockable.dispose();
    }
    dockables = rightDock.getItems();
    for (DockableContent dockable : dockables) {
      ComponentDisposer.dispose(dockable.getComponent());
      dockable.dispose();
    }
    dockables = bottomDock.getItems();
    for (DockableContent dockable : dockables) {
      ComponentDisposer.dispose(dockable.getComponent());
      dockable.dispose();
    }
    dockables = topDock.getItems();
    for (DockableContent dockable : dockables) {
      ComponentDisposer.dispose(dockable.getComponent());
      dockable.dispose();
    }

    leftDock.dispose();
    rightDock.dispose();
    bottomDock.dispose();
    topDock.dispose();

    layers = null;
    activeStack = null;
    inactiveStack = null;
    leftDock = null;
    rightDock = null;
    bottomDock = null;
    topDock = null;
    contentPanel = null;
  }

  /**
   * Add a dockable component and dock it to the given edge.
   */
  public void dockTo(DockableContent d, DockSide edge) {
    // A null edge throws NullPointerException at the switch. CENTER only installs the dockable's
    // component; the dockable joins no bar, so dispose does not reach it.
    switch (edge) {
      case LEFT:
        this.getLeftDock().addDockable(d);
        break;
      case RIGHT:
        this.getRightDock().addDockable(d);
        break;
      case BOTTOM:
        this.getBottomDock().addDockable(d);
        break;
      case TOP:
        this.getTopDock().addDockable(d);
        break;
      case CENTER:
        this.setCenterComponent(d.getComponent());
        break;
    }
  }

  /**
   * Places the dock panels, their spacers and the layered pane in a 3x3 grid
   * around the center.
   */
  private void buildLayout() {
    // Runs first because the grid below places contentPanel, the bars and the layered pane it
    // creates.
    initLayout();
    JPanel panel1 = contentPanel;
    // Zero gaps keep the edge cells flush against the center cell.
    panel1.setLayout(new GridLayoutManager(3, 3, new Insets(0, 0, 0, 0), 0, 0, false, false));
    panel1.setMinimumSize(new Dimension(-1, -1));
    panel1.setPreferredSize(new Dimension(-1, -1));
    panel1.setMaximumSize(new Dimension(10000, 10000));
    panel1.setOpaque(false);
    JPanel panel2 = new JPanel();
    panel2.setLayout(new GridLayoutManager(2, 1, new Insets(0, 0, 0, 0), 0, 0, false, false));
    panel2.setOpaque(false);
    panel1.add(panel2, new GridConstraints(1, 0, 1, 1, ANCHOR_CENTER, FILL_BOTH, SIZEPOLICY_CAN_SHRINK | SIZEPOLICY_CAN_GROW, SIZEPOLICY_CAN_SHRINK | SIZEPOLICY_CAN_GROW, null, null, null));
    JComponent component1 = leftDock;
    component1.setOpaque(false);
    panel2.add(component1, new GridConstraints(0, 0, 1, 1, ANCHOR_CENTER, FILL_NONE, SIZEPOLICY_CAN_SHRINK | SIZEPOLICY_CAN_GROW, SIZEPOLICY_CAN_SHRINK | SIZEPOLICY_CAN_GROW, null, null, null));
    final Spacer spacer1 = new Spacer();
    // This spacer wants to grow, so it takes the spare height and leftDock, with FILL_NONE, keeps
    // its preferred size at the top of the column.
    panel2.add(spacer1, new GridConstraints(1, 0, 1, 1, ANCHOR_CENTER, FILL_VERTICAL, SIZEPOLICY_CAN_SHRINK, SIZEPOLICY_CAN_GROW | SIZEPOLICY_WANT_GROW, null, null, null));
    JPanel panel3 = new JPanel();
    panel3.setLayout(new GridLayoutManager(1, 1, new Insets(0, 0, 0, 0), -1, -1, false, false));
    panel3.setOpaque(false);
    // Corner cells hold empty panels; this one and the bottom-right one get zero minimum and
    // preferred size.
    panel1.add(panel3, new GridConstraints(2, 0, 1, 1, ANCHOR_CENTER, FILL_BOTH, SIZEPOLICY_CAN_SHRINK | SIZEPOLICY_CAN_GROW, SIZEPOLICY_CAN_SHRINK | SIZEPOLICY_CAN_GROW, new Dimension(0, 0), new Dimension(0, 0), null));
    JPanel panel4 = new JPanel();
    panel4.setLayout(new GridLayoutManager(1, 1, new Insets(0, 0, 0, 0), -1, -1, false, false));
    panel4.setOpaque(false);
    panel1.add(panel4, new GridConstraints(0, 0, 1, 1, ANCHOR_CENTER, FILL_BOTH, SIZEPOLICY_CAN_SHRINK | SIZEPOLICY_CAN_GROW, SIZEPOLICY_CAN_SHRINK | SIZEPOLICY_CAN_GROW, null, null, null));
    JPanel panel5 = new JPanel();
    panel5.setLayout(new GridLayoutManager(2, 1, new Insets(0, 0, 0, 0), 0, 0, false, false));
    panel5.setOpaque(false);
    // The right column mirrors the left, with rightDock above a growing spacer.
    panel1.add(panel5, new GridConstraints(1, 2, 1, 1, ANCHOR_CENTER, FILL_BOTH, SIZEPOLICY_CAN_SHRINK | SIZEPOLICY_CAN_GROW, SIZEPOLICY_CAN_SHRINK | SIZEPOLICY_CAN_GROW, null, null, null));
    JComponent component2 = rightDock;
    component2.setOpaque(false);
    panel5.add(component2, new GridConstraints(0, 0, 1, 1, ANCHOR_CENTER, FILL_NONE, SIZEPOLICY_CAN_SHRINK | SIZEPOLICY_CAN_GROW, SIZEPOLICY_CAN_SHRINK | SIZEPOLICY_CAN_GROW, null, null, null));
    final Spacer spacer2 = new Spacer();
    panel5.add(spacer2, new GridConstraints(1, 0, 1, 1, ANCHOR_CENTER, FILL_VERTICAL, SIZEPOLICY_CAN_SHRINK, SIZEPOLICY_CAN_GROW | SIZEPOLICY_WANT_GROW, null, null, null));
    JPanel panel6 = new JPanel();
    panel6.setLayout(new GridLayoutManager(1, 1, new Insets(0, 0, 0, 0), -1, -1, false, false));
    panel6.setOpaque(false);
    panel1.add(panel6, new GridConstraints(0, 2, 1, 1, ANCHOR_CENTER, FILL_BOTH, SIZEPOLICY_CAN_SHRINK | SIZEPOLICY_CAN_GROW, SIZEPOLICY_CAN_SHRINK | SIZEPOLICY_CAN_GROW, null, null, null));
    JPanel panel7 = new JPanel();
    panel7.setLayout(new GridLayoutManager(1, 1, new Insets(0, 0, 0, 0), -1, -1, false, false));
    panel7.setOpaque(false);
    panel1.add(panel7, new GridConstraints(2, 2, 1, 1, ANCHOR_CENTER, FILL_BOTH, SIZEPOLICY_CAN_SHRINK | SIZEPOLICY_CAN_GROW, SIZEPOLICY_CAN_SHRINK | SIZEPOLICY_CAN_GROW, new Dimension(0, 0), new Dimension(0, 0), null));
    JPanel panel8 = new JPanel();
    panel8.setLayout(new GridLayoutManager(1, 2, new Insets(0, 0, 0, 0), 0, 0, false, false));
    panel8.setOpaque(false);
    // Bottom row's middle: bottomDock at the left, with a horizontal spacer taking the remaining
    // width.
    panel1.add(panel8, new GridConstraints(2, 1, 1, 1, ANCHOR_CENTER, FILL_BOTH, SIZEPOLICY_CAN_SHRINK | SIZEPOLICY_CAN_GROW, SIZEPOLICY_CAN_SHRINK | SIZEPOLICY_CAN_GROW, null, null, null));
    JComponent component3 = bottomDock;
    component3.setOpaque(false);
    panel8.add(component3, new GridConstraints(0, 0, 1, 1, ANCHOR_CENTER, FILL_NONE, SIZEPOLICY_CAN_SHRINK | SIZEPOLICY_CAN_GROW, SIZEPOLICY_CAN_SHRINK | SIZEPOLICY_CAN_GROW, null, null, null));
    final Spacer spacer3 = new Spacer();
    panel8.add(spacer3, new GridConstraints(0, 1, 1, 1, ANCHOR_CENTER, FILL_HORIZONTAL, SIZEPOLICY_CAN_GROW | SIZEPOLICY_WANT_GROW, SIZEPOLICY_CAN_SHRINK, null, null, null));
    JComponent component4 = layers;
    component4.setAlignmentX(0.5f);
    // Within this grid only the center cell wants to grow on both axes, so it takes the spare
    // space and the edge cells stay at their bars' sizes.
    panel1.add(component4, new GridConstraints(1, 1, 1, 1, ANCHOR_CENTER, FILL_BOTH, SIZEPOLICY_CAN_SHRINK | SIZEPOLICY_CAN_GROW | SIZEPOLICY_WANT_GROW, SIZEPOLICY_CAN_SHRINK | SIZEPOLICY_CAN_GROW | SIZEPOLICY_WANT_GROW, null, null, null));
    JPanel panel9 = new JPanel();
    panel9.setLayout(new GridLayoutManager(1, 2, new Insets(0, 0, 0, 0), -1, -1, false, false));
    panel9.setOpaque(true);
    // Top row's middle: topDock at the left beside a horizontal spacer; this panel is opaque,
    // unlike the other edge panels.
    panel1.add(panel9, new GridConstraints(0, 1, 1, 1, ANCHOR_CENTER, FILL_BOTH, SIZEPOLICY_CAN_SHRINK | SIZEPOLICY_CAN_GROW, SIZEPOLICY_CAN_SHRINK | SIZEPOLICY_CAN_GROW, null, null, null));
    JComponent component5 = topDock;
    component5.setOpaque(false);
    panel9.add(component5, new GridConstraints(0, 0, 1, 1, ANCHOR_CENTER, FILL_NONE, SIZEPOLICY_CAN_SHRINK | SIZEPOLICY_CAN_GROW, SIZEPOLICY_CAN_SHRINK | SIZEPOLICY_CAN_GROW, null, null, null));
    final Spacer spacer4 = new Spacer();
    panel9.add(spacer4, new GridConstraints(0, 1, 1, 1, ANCHOR_CENTER, FILL_HORIZONTAL, SIZEPOLICY_CAN_GROW | SIZEPOLICY_WANT_GROW, SIZEPOLICY_CAN_SHRINK, null, null, null));
  }
}
