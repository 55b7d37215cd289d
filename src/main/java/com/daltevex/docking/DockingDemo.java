/*
 * Builds a demo window. A DockingContainer fills the frame, and a decorated white panel sits in
 * its centre. Coloured panels wrapped as DecoratedDockables go onto the docks: four on the left
 * and two each on the bottom, top and right. A File menu prints the frame, and an Options menu
 * holds a Vertical check item wired to DemoVisibilityListener. Left and right sizes and offsets
 * are set last.
 */
package com.daltevex.docking;

import com.daltevex.util.swing.action.PrintJComponentAction;

import java.awt.Color;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.ImageIcon;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JPanel;

/**
 * Demo that fills a DockingContainer with a centre dockable and coloured panels on all four side bars.
 */
public class DockingDemo {

    public DockingDemo() {
    	JFrame frame = new JFrame();
    	frame.setTitle("Docking Demo");
    	frame.setSize(1000, 700);
    	// Closing disposes only this frame; nothing here calls System.exit.
    	frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    	// The frame is shown before the docking view is added; the validate call at the end lays
    	// out what was added later.
    	frame.setVisible(true);
    	
    	final DockingContainer view = new DockingContainer();
		frame.getContentPane().add(view);
		
		JPanel p0 = new JPanel();
		p0.setBackground(Color.WHITE);
		
		JPanel p1 = new JPanel();
		p1.setBackground(Color.RED);
		
		JPanel p2 = new JPanel();
		p2.setBackground(Color.GREEN);
		
		JPanel p3 = new JPanel();
		p3.setBackground(Color.BLUE);
		
		JPanel p4 = new JPanel();
		p4.setBackground(Color.PINK);
		
		JPanel p5 = new JPanel();
		p5.setBackground(Color.CYAN);
		
		JPanel p6 = new JPanel();
		p6.setBackground(Color.MAGENTA);
		
				
		JPanel p7 = new JPanel();
		p7.setBackground(Color.YELLOW);
		
		JPanel p8 = new JPanel();
		p8.setBackground(Color.ORANGE);
		
				
		JPanel p9 = new JPanel();
		p9.setBackground(Color.LIGHT_GRAY);
		
		JPanel p10 = new JPanel();
		p10.setBackground(Color.DARK_GRAY);
		
		// Loaded relative to this class's package; one icon is shared by all eleven dockables.
		ImageIcon icon = new ImageIcon(getClass().getResource("daltevex.png")); 

		final DecoratedDockable dd0 = new DecoratedDockable(p0, "Zero", icon);
		
		// The centre receives the dockable's wrapping panel, not p0 itself, so p0 appears inside
		// its titled view.
		view.setCenterComponent(dd0.getComponent());

		DecoratedDockable dd1 = new DecoratedDockable(p1, "One", icon);
		DecoratedDockable dd2 = new DecoratedDockable(p2, "Two", icon);
		DecoratedDockable dd3 = new DecoratedDockable(p3, "Three", icon);
		DecoratedDockable dd4 = new DecoratedDockable(p4, "Four", icon);
		// Each dockable here comes from the three-argument constructor, so its label also serves
		// as its frame title and it has no group.
		view.getLeftDock().addDockable(dd1);
		view.getLeftDock().addDockable(dd2);
		view.getLeftDock().addDockable(dd3);
		view.getLeftDock().addDockable(dd4);
		
		DecoratedDockable dd5 = new DecoratedDockable(p5, "Five", icon);
		final DecoratedDockable dd6 = new DecoratedDockable(p6, "Six", icon);
		view.getBottomDock().addDockable(dd5);
		view.getBottomDock().addDockable(dd6);
		
		DecoratedDockable dd7 = new DecoratedDockable(p7, "Seven", icon);
		DecoratedDockable dd8 = new DecoratedDockable(p8, "Eight", icon);
		view.getTopDock().addDockable(dd7);
		view.getTopDock().addDockable(dd8);
		
		DecoratedDockable dd9 = new DecoratedDockable(p9, "Nine", icon);
		DecoratedDockable dd10 = new DecoratedDockable(p10, "Ten", icon);
		view.getRightDock().addDockable(dd9);
		view.getRightDock().addDockable(dd10);
		
		JMenuBar menuBar = new JMenuBar();
		
		JMenu fileMenu = new JMenu("File");
		PrintJComponentAction printAction = new PrintJComponentAction(frame);
		fileMenu.add(printAction);
		menuBar.add(fileMenu);

		
		JMenu miscMenu = new JMenu("Options");

		// The item starts checked, and its listener receives the demo, the view and the item
		// itself.
		final JCheckBoxMenuItem toggleVerticalHorizontalMenuItem = new JCheckBoxMenuItem("Vertical", true);
		miscMenu.add(toggleVerticalHorizontalMenuItem);
		toggleVerticalHorizontalMenuItem.addItemListener(new DemoVisibilityListener(this, view, toggleVerticalHorizontalMenuItem));

		menuBar.add(miscMenu);
		
		frame.setJMenuBar(menuBar);
		frame.validate();

		view.setLeftSize(250);
		view.setLeftOffset(300);
		view.setRightSize(100);
		view.setRightOffset(300);

    }
    
    public static void main(String[] args) {
    	// Builds the demo on the Swing event dispatch thread; the new instance is not kept.
    	javax.swing.SwingUtilities.invokeLater(DockingDemo::new);
    }
}
