package com.daltevex.docking;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Window;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.OverlayLayout;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import com.daltevex.util.swing.ComponentDisposer;
import com.daltevex.util.swing.Disposable;

/**
 * Class representing the tabs with dockables on one edge. Every instance of
 * this class manages the tabs of one edge of the docking area. This includes
 * creating tabs for new dockables as well as (un)docking them.
 *
 * 
 */
public class DockSidePanel extends JPanel implements Disposable {
  /**
   * tabs and states are keyed by the dockable, so one added twice is listed twice but keeps only
   * its newest tab and state.
   */
  private final List dockables;
  private final Map tabs;
  private final Map states;
  private final DockEdge edge;
  private final HiddenPanel contentPanel;

  Timer hoverTimer;
  HoverTimerListener hoverListener;

  public DockSidePanel(HiddenPanel hiddenPanel, DockEdge pos) {
    this.contentPanel = hiddenPanel;
    this.edge = pos; // edge of the docking container

    dockables = new ArrayList();
    tabs = new HashMap();
    states = new HashMap();

    this.hoverListener = new HoverTimerListener(this);
    // Single shot: fires once 750 ms after a tab is entered, unless the pointer leaves first.
    hoverTimer = new Timer(750, hoverListener);
    hoverTimer.setRepeats(false);

    // initial layout
    setLayout(new GridBagLayout());
    setOpaque(false);
  }

  /**
   * Adds a dockable to this DockSidePanel.
   */
  public void addDockable(Dockable dk) {
    // add dockable to list of dockables
    dk.attach(this);
    // Read before the add so only the first dockable of an empty panel is shown automatically.
    boolean empty = dockables.isEmpty();
    dockables.add(dk);

    // create new tab at this side for it.
    DockTab tab = new DockTab(edge);
    tab.setText(dk.getTitle());
    tab.setIcon(dk.getIcon());
    tab.setToolTipText(dk.getToolTip());
    tabs.put(dk, tab);

    // initialize its state
    DockState state = new DockState();
    states.put(dk, state);

    tab.addActionListener(new TabSelectListener(this, dk, tab));
    tab.addMouseListener(new TabHoverListener(this, dk));

    // Shown components overlay one another; setDockableShown keeps at most one inside.
    contentPanel.setLayout(new OverlayLayout(contentPanel));

    if (empty) {
      // make dockable visible when just added
      this.setDockableShown(dk, true);
    }

    // rebuild the tabs
    layoutTabs();
  }

  /**
   * Show or hide a dockable. If a dockable is having its content visible before
   * the method is called, then this content is hidden. If show is true, the
   * content of the dockable is rendered directly. A floating dockable only
   * brings its window to the front.
   */
  public void setDockableShown(Dockable d, boolean show) {
    // A dockable never added here has no state and throws NullPointerException.
    DockState state = (DockState) states.get(d);
    // A floating dockable is only brought to the front; other dockables keep their content.
    if (state.isFloating()) {
      Window window = SwingUtilities.windowForComponent(d.getDockedContent());
      window.toFront();

      // deselect dockable
      DockTab curTab = (DockTab) tabs.get(d);
      curTab.setSelected(false);
      return;
    }

    // hide the content of every visible dockable
    for (Iterator it = dockables.iterator(); it.hasNext(); ) {
      Dockable cd = (Dockable) it.next(); // current dockable
      DockState cs = (DockState) states.get(cd); // currentState

      if (cs.isVisible()) {
        cs.setVisible(false);
        DockTab curTab = (DockTab) tabs.get(cd);
        curTab.setSelected(false);

        contentPanel.remove(cd.getComponent());
      }
    }

    if (show) {
      // state for given dockable shall change
      state.setVisible(true);
      JComponent content = d.getComponent(); // the component to show

      contentPanel.add(content);

      contentPanel.validate();
      contentPanel.setVisible(true);

      DockTab tab = (DockTab) tabs.get(d);
      tab.setSelected(true);

      contentPanel.repaint();
    } else {
      // With no dockable left visible, the whole panel is hidden.
      contentPanel.validate();
      contentPanel.setVisible(false);
      contentPanel.repaint();
    }
  }

  public void setFloating(Dockable d, boolean wish) {
    DockState state = (DockState) states.get(d);
    if (wish) {
      // don't switch in floating mode twice
      if (!state.isFloating()) {
        // swap dockable to floating window
        Container content = d.getComponent();
        // Read before setDockableShown removes the component. getLocationOnScreen throws
        // IllegalComponentStateException when the component is not showing, so floating needs the
        // content on screen.
        Point pos = content.getLocationOnScreen();
        Dimension size = content.getSize();
        setDockableShown(d, false);

        JFrame win = new JFrame();
        win.setLocation(pos);
        win.setSize(size);

        // get title, icon and the component to put in the window
        String title = d.getWindowTitle();
        ImageIcon icon = d.getIcon();
        win.setTitle(title);
        if (icon != null) {
          win.setIconImage(icon.getImage());
        }

        Container cpane = d.getFloatingContent();
        win.getContentPane().add(cpane);
        win.validate();
        win.setVisible(true);

        win.addWindowListener(new FloatWindowCloseListener(this, d));

        // Set last, so a failure while building the window leaves the state non-floating.
        state.setState(DockStateType.FLOATING);
      }
    } else {
      // return the tab back to the docked panel
      if (state.isFloating()) {
        // Taken out of the floating window before onReturnDocked, then shown in this panel again.
        Container content = d.getDockedContent();

        // swap back to docked
        content.getParent().remove(content);
        d.onReturnDocked();
        state.setState(DockStateType.DOCKED);

        setDockableShown(d, true);
      }
    }
  }

  /**
   * Returns the live list: callers see later additions, and dispose empties it.
   */
  public List getDockables() {
    return dockables;
  }

  /** Layouts the tab visually. */
  private void layoutTabs() {
    removeAll();

    // Tabs take columns from 1 and the glue follows: three tabs use columns 1 to 3, glue column 4.
    if (edge == DockEdge.TOP || edge == DockEdge.BOTTOM) {
      // tabs in a row
      int index = 1;
      for (Iterator iterator = dockables.iterator(); iterator.hasNext(); index++) {
        Dockable dockable = (Dockable) iterator.next();

        DockTab tab = (DockTab) tabs.get(dockable);
        GridBagConstraints tabConstraints = new GridBagConstraints(index, 0, 1, 1,
                            0.0, 1.0, GridBagConstraints.WEST,
                            GridBagConstraints.VERTICAL, new Insets(0, 0, 0, 0), 0,
                            0);
        add(tab, tabConstraints);
      }


      // any empty space is pushed on right
      GridBagConstraints glueConstraints = new GridBagConstraints(index, 0, 1,
          1, 1, 1, GridBagConstraints.WEST, GridBagConstraints.NONE,
          new Insets(0, 0, 0, 0), 0, 0);

      add(Box.createGlue(), glueConstraints);
    } else if (edge == DockEdge.LEFT || edge == DockEdge.RIGHT) {
      // tabs in a column
      int index = 0;
      // Tabs take rows 0 to n-1 and the glue row n: two tabs use rows 0 and 1, glue row 2.
      for (Iterator iterator = dockables.iterator(); iterator.hasNext(); index++) {
        Dockable dockable = (Dockable) iterator.next();
        DockTab tab = (DockTab) tabs.get(dockable);
        GridBagConstraints tabConstraints = new GridBagConstraints(0, index, 1, 1,
            1, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
            new Insets(0, 0, 0, 0), 0, 0);
        add(tab, tabConstraints);
      }

      // any empty space is pushed on bottom
      GridBagConstraints glueConstraints = new GridBagConstraints();
      glueConstraints.gridy = dockables.size();
      glueConstraints.weighty = 1;
      glueConstraints.anchor = GridBagConstraints.NORTH;
      add(Box.createGlue(), glueConstraints);
    } else {
      // Any other edge throws UnknownError.
      throw new UnknownError();
    }
  }

  /**
   * Stopping the timer keeps it from firing after disposal. The dockables themselves are not
   * disposed here.
   */
  public void dispose() {
    if (hoverTimer != null) {
      hoverTimer.stop();
      hoverTimer = null;
    }
    hoverListener = null;

    dockables.clear();

    for (DockTab dockTab : (Collection<DockTab>)tabs.values()) {
      ComponentDisposer.dispose(dockTab);
    }
    tabs.clear();
    states.clear();

    ComponentDisposer.dispose(contentPanel);
  }
}
