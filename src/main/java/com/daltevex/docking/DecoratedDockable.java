/*
 * Wraps a component in a DockableView with a title and icon, puts that view in a BorderLayout
 * panel, and hands the panel out through getComponent. It adds float and hide buttons to the
 * view's title bar. The buttons start hidden and show only while attach has been given a non-null
 * DockBar. getContentContainer detaches the wrapped component by swapping an empty Container into
 * the view, and release puts the component back. getDockedContainer returns the component without
 * detaching it.
 */
package com.daltevex.docking;

import de.javasoft.swing.plaf.addons.JYDockingAddon;

import com.daltevex.docking.plaf.DockingAddons;

import java.awt.BorderLayout;
import java.awt.Container;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;

import org.jdesktop.swingx.plaf.LookAndFeelAddons;

/**
 * {@code DecoratedDockable} wraps a component in a titled view and adds float and hide buttons.
 *
 */
public class DecoratedDockable implements DockableContent {

	static {
        // Registers the docking look-and-feel add-ons once, when the class loads. Any failure,
        // errors included, is printed and ignored, so construction still goes ahead.
        try {
        	LookAndFeelAddons.contribute(new JYDockingAddon());
    		LookAndFeelAddons.contribute(new DockingAddons());
        } catch (Throwable t) {
            t.printStackTrace();
        }
	}
	
	private JPanel contentPanel;
	private final DockableView titleBar;
	private JComponent component;
	/**
	 * Note the mapping: label answers getTitle, title answers getFrameTitle and group answers
	 * getToolTip.
	 */
	private final String group;
	private final String label;
	private final String title;
	private final Icon icon;

	private final JButton floatButton;
	private final JButton hideButton;
	
	public DecoratedDockable(JComponent component, String label, Icon icon) {
		// Uses the label as the frame title too and leaves group null, so getToolTip returns null.
		this(component, label, label, null, icon);
	}

	public DecoratedDockable(JComponent component, String label, String title, String group, Icon icon) {
		this.component = component;
		this.label = label;
		this.title = title;
		this.group = group;
		this.icon = icon;
		this.contentPanel = new JPanel();
		this.contentPanel.setLayout(new BorderLayout());
		
		titleBar = new DockableView("DecoratedDockable", "DecoratedDockable", "DecoratedDockable");
		titleBar.setTitle(title);
		titleBar.setTitleBarIcon(icon);
		titleBar.setContent(component);
		
		this.contentPanel.add(titleBar);
		
		// Both icons resolve on the classpath relative to this class's package.
		ImageIcon floatingIcon = new ImageIcon(getClass().getResource("floating.png"));
		this.floatButton = new TitleButton(floatingIcon);
		this.floatButton.setToolTipText("Float");
		// Stays hidden until attach receives a DockBar.
		this.floatButton.setVisible(false);
		this.floatButton.addActionListener(new FloatActionListener(this));
		this.titleBar.getTitleBar().add(floatButton);

		this.hideButton = new TitleButton(new ImageIcon(getClass().getResource("hideToolWindow.png")));
		this.hideButton.setToolTipText("Hide");
		this.hideButton.setVisible(false);
		this.hideButton.addActionListener(new DockActionListener(this));
		this.titleBar.getTitleBar().add(hideButton);
	}

	public JComponent getInsideComponent() {
		return component;
	}

	public JComponent detachComponent() {
		// Puts an empty Container in the view's content slot so the wrapped component can be
		// placed elsewhere; release reinstates it.
		titleBar.setContent(new Container());
		return component;
	}

	@Override
	public void release() {
		titleBar.setContent(component);
	}

	final DockableContent asDockable() {
		return this;
	}
	
	@Override
	public JComponent getComponent() {
		return contentPanel;
	}

	@Override
	public String getTitle() {
		return label;
	}

	@Override
	public String getFrameTitle() {
		return title;
	}

	@Override
	public String getToolTip() {
		return group;
	}
	
	@Override
	public Icon getIcon() {
		return icon;
	}
	
	/**
	 * The DockBar set by attach; it is null before attach, after attach(null) and after dispose.
	 */
	DockBar listener;
	
	@Override
	public void attach(DockBar listener) {
		this.listener = listener;
		// Both buttons show only while a dock bar is attached, and attach(null) hides them again.
		this.floatButton.setVisible(listener != null);
		this.hideButton.setVisible(listener != null);
	}
	
	@Override
	public void dispose() {
		// After this, getComponent and getInsideComponent return null, but the title bar still
		// holds its content.
		listener = null;
		contentPanel = null;
		component = null;
	}
	
	@Override
	public Container getDockedContainer() {
		return getInsideComponent();
	}
	
	@Override
	public Container getContentContainer() {
		// Side effect: calling this detaches the component from the view until release is called.
		return detachComponent();
	}
}
