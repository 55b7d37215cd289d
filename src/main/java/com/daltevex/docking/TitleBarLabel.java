package com.daltevex.docking;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.JLabel;

/**
 * Label that takes its foreground and font from the owning title bar instead of storing them
 * itself.
 */
class TitleBarLabel extends JLabel {

	private static final long serialVersionUID = -1108225465058579891L;

	final DockingTitleBar titleBar;

	TitleBarLabel(DockingTitleBar titleBar) {
		super();
		this.titleBar = titleBar;
	}

	/**
	 * Gets the minimum size of this title label. This is configured
	 * to return a height equal to the super's minimum size and a width equal
	 * to the width of the icon.
	 */
	@Override
	public Dimension getMinimumSize() {
		int w = (getIcon() == null) ? 0 : getIcon().getIconWidth();
		return new Dimension(w, super.getMinimumSize().height);
	}

	/*
	 * @see java.awt.Component#getForeground()
	 */
	@Override
	public Color getForeground() {
		// Either colour may be null if the title bar never had it set. JLabel's constructor asks
		// before titleBar is assigned.
		return titleBar == null ? super.getForeground() : titleBar.isActive() ? titleBar.getActiveForeground() : titleBar.getInactiveForeground();
	}

	/*
	 * @see javax.swing.JComponent#getFont()
	 */
	@Override
	public Font getFont() {
		return titleBar == null ? super.getFont() : titleBar.getFont();
	}

	/*
	 * @see javax.swing.JComponent#isFocusable()
	 */
	@Override
	public boolean isFocusable() {
		// Never focusable, so clicking the title does not take keyboard focus.
		return false;
	}
}
