/*
 * Stand-in for the obfuscated name of IntelliJ's form constraints that DockingContainer.buildLayout
 * calls: it carries forms_rt's GridConstraints (final) to the layout g.
 */
package com.a.a.a;

import com.intellij.uiDesigner.core.GridConstraints;

import java.awt.Dimension;

public class a {
  final GridConstraints constraints;

  public a(int row, int column, int rowSpan, int colSpan, int anchor, int fill, int hSizePolicy, int vSizePolicy,
      Dimension minimumSize, Dimension preferredSize, Dimension maximumSize) {
    constraints = new GridConstraints(row, column, rowSpan, colSpan, anchor, fill, hSizePolicy, vSizePolicy,
        minimumSize, preferredSize, maximumSize);
  }
}
