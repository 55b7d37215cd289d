/*
 * Title bar component whose look-and-feel delegate comes from the SwingX add-on registry. It holds
 * a title label and one DockBarButton per distinct Action, kept in insertion order. Its active
 * state comes from the DockableView set with setTitleState. TitleBarLabel reads that state
 * together with the active and inactive foreground colours to pick its text colour.
 */
package com.daltevex.docking;

import com.daltevex.docking.plaf.DockingViewTitleBarUI;
import com.daltevex.docking.plaf.basic.BasicDockingViewTitleBarUI;

import java.awt.Color;
import java.awt.Component;
import java.util.LinkedHashMap;

import javax.swing.Action;
import javax.swing.Box;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;

import org.jdesktop.swingx.plaf.LookAndFeelAddons;

public class DockingTitleBar extends JComponent {	
	private static final long serialVersionUID = -8936591064762821423L;

	/**
	 * Created before the constructor body runs, so the label exists when setTitle is called.
	 */
	private JLabel titleLabel = new TitleBarLabel(this);

	private Color inactiveForeground;
	private Color activeForeground;

	/**
	 * Maps each Action to its button. It is created by setActions, which both constructors reach,
	 * so getActions and addAction depend on that call having run.
	 */
	private LinkedHashMap actionButtons;

	private DockableView titleState;

	public DockingTitleBar() {
		this(null, (Action[]) null);
	}

	public DockingTitleBar(String title, Action[] actions) {
		// First, because createActionButton asks the UI for its button factory.
		updateUI();
		setTitle(title);
		setActions(actions);
		
		// The label and glue are added after any action buttons, so they follow them in child
		// order.
		add(titleLabel);
		add(Box.createHorizontalGlue());
	}
	
	@Override
	public String getUIClassID() {
		return "DockingViewTitleBarUI";
	}
	
	@Override
	public void updateUI() {
		setUI(LookAndFeelAddons.getUI(this, DockingViewTitleBarUI.class));
	}
	
	public DockingViewTitleBarUI getTitleBarUI() {
		return (DockingViewTitleBarUI) ui;
	}

	protected void setActions(Action[] actions) {
		// A null array counts as empty, and existing buttons are removed before the new ones are
		// added.
		if (actions==null) {
			actions = new Action[0];
		}
		if (actionButtons==null) {
			actionButtons = new LinkedHashMap(4);
		}

		clearActions();
		for (int i=0; i<actions.length; i++) {
			addAction(actions[i]);
		}
	}

	protected void clearActions() {
		Action[] actions = getActions();
		for (Action action : actions) {
			removeAction(action);
		}
	}

	public Action[] getActions() {
		return (Action[]) actionButtons.keySet().toArray(new Action[0]);
	}

	public void addAction(Action action) {
		// An Action already present is ignored, so each Action has at most one button.
		if (!actionButtons.keySet().contains(action)) {
			final DockBarButton button = createActionButton(action);
			actionButtons.put(action, button);
			add(button);
		}
	}

	public void removeAction(Action action) {
		if (actionButtons.keySet().contains(action)) {
			remove((Component) actionButtons.get(action));
			actionButtons.remove(action);
		}
	}

	public boolean isActive() {
		// False until a DockableView has been set.
		return (titleState==null) ? false : titleState.isActive();
	}

	public void setTitleState(DockableView titleState) {
		this.titleState = titleState;
	}

	private DockBarButton createActionButton(Action action) {
		DockBarButton button = new DockBarButton(Side.TOP);
		button.setAction(action);
		((BasicDockingViewTitleBarUI) getTitleBarUI()).getDockingButtonFactory();
		return button;
	}

	public void setTitle(String title) {
		// A null title shows as empty text.
		titleLabel.setText((title == null) ? "" : title);
	}

	public Icon getIcon() {
		return titleLabel.getIcon();
	}

	public void setIcon(Icon icon) {
		titleLabel.setIcon(icon);
	}

	public void setInactiveForeground(Color inactiveForeground) {
		this.inactiveForeground = inactiveForeground;
	}

	public Color getInactiveForeground() {
		return inactiveForeground;
	}

	public void setActiveForeground(Color activeForeground) {
		this.activeForeground = activeForeground;
	}

	public Color getActiveForeground() {
		return activeForeground;
	}
}
