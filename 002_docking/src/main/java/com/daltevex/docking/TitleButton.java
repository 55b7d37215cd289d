package com.daltevex.docking;

import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JButton;

final class TitleButton extends JButton {
  public TitleButton(Icon icon) {
    super(icon);
    // Applied after super(icon), so it follows the UI that updateUI installed during construction.
    setBorder(BorderFactory.createEmptyBorder());
  }

  public TitleButton() {
    setBorder(BorderFactory.createEmptyBorder());
  }

  @Override
  public final void updateUI() {
    // Always installs DecoratedDockable.TitleButtonUI whatever the look and feel; the flags below
    // are reapplied on every UI change.
    setUI(new DecoratedDockable.TitleButtonUI());
    setOpaque(false);
    setRolloverEnabled(true);
    setContentAreaFilled(false);
    setMargin(new Insets(0, 0, 0, 0));
    setDefaultCapable(false);
    setFocusable(false);
  }
}
