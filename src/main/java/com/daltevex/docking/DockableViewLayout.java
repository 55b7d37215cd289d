/*
 * Lays out a DockableView with its title bar, when present and visible, across the top at its
 * preferred height and the content panel filling the rest inside the view's insets. Every size is
 * computed from the owner's fields and insets rather than from registered children, so the
 * add/remove hooks do nothing and no cached state needs invalidating. The size methods combine
 * parts the same way: widest part plus horizontal insets, and summed heights plus vertical insets.
 */
package com.daltevex.docking;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.awt.Rectangle;
import java.io.Serializable;

public class DockableViewLayout
    implements LayoutManager2, Serializable {

  private static final long serialVersionUID = -785289772450064051L;

  final DockableView owner;

  protected DockableViewLayout(DockableView owner) {
    this.owner = owner;
  }

  /**
   * With content 200x100, a visible title 150x20 and insets of 2 on each side this gives 204x124.
   * Without a content panel the container's current size stands in for the content.
   */
  public Dimension preferredLayoutSize(Container container) {
    Insets insets = owner.getInsets();
    Dimension contentSize = owner.contentPanel != null ? 
      owner.contentPanel.getPreferredSize() : container.getSize();
    Dimension titleSize = owner.titleBar != null && owner.titleBar.isVisible() ?
      owner.titleBar.getPreferredSize() : new Dimension(0,0);
    return new Dimension(Math.max(contentSize.width, titleSize.width) +
                         insets.left + insets.right,
                         contentSize.height + titleSize.height +
                         insets.top + insets.bottom);
  }

  public Dimension minimumLayoutSize(Container container) {
    Insets insets = owner.getInsets();
    Dimension contentSize = owner.contentPanel != null ?
      owner.contentPanel.getMinimumSize() : container.getSize();
    Dimension titleSize = owner.titleBar != null && owner.titleBar.isVisible() ?
      owner.titleBar.getMinimumSize() : new Dimension(0,0);
    return new Dimension(Math.max(contentSize.width, titleSize.width) +
                         insets.left + insets.right,
                         contentSize.height + titleSize.height +
                         insets.top + insets.bottom);
  }

  public Dimension maximumLayoutSize(Container container) {
    Insets insets = owner.getInsets();
    Dimension titleSize =
        owner.titleBar != null && owner.titleBar.isVisible() ?
        owner.titleBar.getMaximumSize() : new Dimension(0,0);
    // With no content panel the height is set so that adding the title height and vertical insets
    // back in lands one below Integer.MAX_VALUE: with insets of 0 and title height 20 it is
    // MAX_VALUE-21, summing to MAX_VALUE-1.
    Dimension contentSize = owner.contentPanel != null ?
      owner.contentPanel.getMaximumSize() : new Dimension(Integer.MAX_VALUE,
                                                         Integer.MAX_VALUE -
                                                         insets.top -
                                                         insets.bottom -
                                                         titleSize.height -
                                                         1);
    return new Dimension(Math.max(contentSize.width, titleSize.width) +
                         insets.left + insets.right,
                         contentSize.height + titleSize.height +
                         insets.top + insets.bottom);
  }

  public void layoutContainer(Container container) {
    // Bounds come from the container argument, but insets come from the owner.
    Rectangle bounds = container.getBounds();
    Insets insets = owner.getInsets();
    int x = insets.left, y = insets.top;
    int width = bounds.width - insets.right - insets.left;
    int height = bounds.height - insets.top - insets.bottom;

    // layout titlebar
    if (owner.titleBar != null && owner.titleBar.isVisible()) {
      // The bar spans the full inner width at its preferred height and pushes the content down: in
      // a 300x200 view with no insets and a 24-pixel bar, the bar gets (0,0,300,24) and the
      // content (0,24,300,176).
      Dimension size = owner.titleBar.getPreferredSize();
      owner.titleBar.setBounds(x, y, width, size.height);
      y += size.height;
      height -= size.height;
    }

    // layout content panel (which includes user contents)
    if (owner.contentPanel != null)
      owner.contentPanel.setBounds(x, y, width, height);
  }

  /**
   * Children are not tracked; layout reads the owner's titleBar and contentPanel fields directly.
   */
  public void addLayoutComponent(String s, Component component) {
  }

  public void removeLayoutComponent(Component component) {
  }

  public void addLayoutComponent(Component component, Object object) {
  }

  /**
   * Both alignments are 0, meaning left and top.
   */
  public float getLayoutAlignmentX(Container container) {
    return 0f;
  }

  public float getLayoutAlignmentY(Container container) {
    return 0f;
  }

  /**
   * Nothing is cached, so there is nothing to clear.
   */
  public void invalidateLayout(Container container) {
  }
}
