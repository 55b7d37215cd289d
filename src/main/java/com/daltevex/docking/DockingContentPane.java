/*
 * Panel with a BorderLayout whose look-and-feel delegate comes from the SwingX add-on registry
 * under the class ID DockingViewContentPaneUI, not the standard panel UI. getUI returns that
 * delegate cast to the docking UI type.
 */
package com.daltevex.docking;

import com.daltevex.docking.plaf.DockingViewContentPaneUI;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.PanelUI;

import org.jdesktop.swingx.plaf.LookAndFeelAddons;

public class DockingContentPane extends JPanel {

	private static final long serialVersionUID = 8781589092249213482L;

	public DockingContentPane() {
		super(new BorderLayout());
		setName("JYDocking.dockingView.contentPane");
	}
	
	@Override
	public String getUIClassID() {
		return "DockingViewContentPaneUI";
	}
	
	@Override
	public void updateUI() {
		setUI((ComponentUI) LookAndFeelAddons.getUI(this, DockingViewContentPaneUI.class));
	}
	
	public DockingViewContentPaneUI getDockingUI() {
		// A delegate of any other type makes this cast throw ClassCastException.
		return (DockingViewContentPaneUI) ui;
	}
	
	@Override
	public PanelUI getUI() {
		return getDockingUI();
	}
}
