/*
 * Plain DockableContent that hands out the given component unwrapped, the same for display,
 * docking and content. The same string serves as title and frame title, and the image icon is its
 * icon.
 */
package com.daltevex.docking;

import java.awt.Container;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;

public class SimpleDockable implements DockableContent {

    private JComponent component;
    private final String title;
    private final ImageIcon imageIcon;

    public SimpleDockable(final JComponent component, final String title, final ImageIcon imageIcon) {
        this.component = component;
        this.title = title;
        this.imageIcon = imageIcon;
    }

	@Override
	public JComponent getComponent() {
		return component;
	}

	@Override
	public String getTitle() {
		return title;
	}

	@Override
	public String getFrameTitle() {
		return title;
	}

	@Override
	public String getToolTip() {
		// This dockable never supplies a tooltip.
		return null;
	}

	public ImageIcon getImageIcon() {
		return imageIcon;
	}
	
	/**
	 * Keeps no dock bar, so attaching has no effect.
	 */
	@Override
	public void attach(DockBar dockBar) {
	}
	
	@Override
	public Container getDockedContainer() {
		return component;
	}
	
	@Override
	public void release() {
	}
	
	@Override
	public Container getContentContainer() {
		return component;
	}
	
	@Override
	public void dispose() {
		// After dispose, getComponent, getDockedContainer and getContentContainer return null.
		component = null;
	}

	@Override
	public Icon getIcon() {
		return getImageIcon();
	}
}
