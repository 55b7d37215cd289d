/*
 * Stand-in for the obfuscated name of IntelliJ's form layout that DockingContainer.buildLayout
 * calls: it hands every call on to forms_rt's GridLayoutManager, which is final and cannot be
 * extended.
 */
package com.a.a.a;

import com.intellij.uiDesigner.core.GridLayoutManager;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;

public class g implements LayoutManager2 {
  private final GridLayoutManager layout;

  public g(int rows, int columns, Insets margin, int hGap, int vGap, boolean sameWidth, boolean sameHeight) {
    layout = new GridLayoutManager(rows, columns, margin, hGap, vGap, sameWidth, sameHeight);
  }

  public void addLayoutComponent(Component comp, Object constraints) {
    layout.addLayoutComponent(comp, ((a) constraints).constraints);
  }

  public void addLayoutComponent(String name, Component comp) {
    layout.addLayoutComponent(name, comp);
  }

  public void removeLayoutComponent(Component comp) {
    layout.removeLayoutComponent(comp);
  }

  public Dimension maximumLayoutSize(Container target) {
    return layout.maximumLayoutSize(target);
  }

  public Dimension minimumLayoutSize(Container parent) {
    return layout.minimumLayoutSize(parent);
  }

  public Dimension preferredLayoutSize(Container parent) {
    return layout.preferredLayoutSize(parent);
  }

  public float getLayoutAlignmentX(Container target) {
    return layout.getLayoutAlignmentX(target);
  }

  public float getLayoutAlignmentY(Container target) {
    return layout.getLayoutAlignmentY(target);
  }

  public void invalidateLayout(Container target) {
    layout.invalidateLayout(target);
  }

  public void layoutContainer(Container parent) {
    layout.layoutContainer(parent);
  }
}
