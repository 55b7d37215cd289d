/*
 * Swing view that stacks a title bar above a content panel holding a replaceable content
 * container, and forwards the docking interface to a DockableComponentWrapper made in the
 * constructor. Children added or removed through the view go to the content container, except the
 * title bar and the content panel, which sit on the view itself. setLayout likewise targets the
 * content container, while the view's own layout comes from createLayout. Setters that fire
 * property changes read the old value before updating the delegate, and tab and dockbar icons fall
 * back to the title-bar icon. Hierarchy changes and completed undocking clear rollover state on
 * the title bar's buttons.
 */
package com.daltevex.docking;

import com.daltevex.docking.plaf.DockingAddons;

import de.javasoft.swing.jydocking.DockingEvent;
import de.javasoft.swing.jydocking.DockingManager;
import de.javasoft.swing.jydocking.IDockable;
import de.javasoft.swing.jydocking.IDockableAcceptor;
import de.javasoft.swing.jydocking.IDockingConstants;
import de.javasoft.swing.jydocking.IDockingEventListener;
import de.javasoft.swing.jydocking.IDockingPort;
import de.javasoft.swing.jydocking.IDockingStrategy;
import de.javasoft.swing.jydocking.Perspective;
import de.javasoft.swing.plaf.DockingViewUI;
import de.javasoft.swing.plaf.addons.JYDockingAddon;
import de.javasoft.synthetica.addons.SyntheticaAddons;

import java.awt.Component;
import java.awt.Container;
import java.awt.LayoutManager;
import java.util.List;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JPanel;

import org.jdesktop.swingx.plaf.LookAndFeelAddons;

/**
 * Swing component that holds a title bar and a content panel, and passes every docking call to a
 * DockableComponentWrapper delegate.
 */
public class DockableView
    extends JComponent
    implements IDockable, IDockingConstants {

  private static final long serialVersionUID = 1910286791529421496L;

  protected DockingTitleBar titleBar;
  protected JPanel contentPanel;
  protected Container content;
  
  private DockableComponentWrapper delegate;

  /**
   * Created once in the static block and shared by every view; package-private, so other classes
   * in this package can reach it.
   */
  static final IDockingStrategy dockingStrategy;

  private boolean initialized;

  static {
    // Runs once when the class loads, so the addons are registered before any instance's updateUI
    // looks up its UI through LookAndFeelAddons.
    SyntheticaAddons.contribute(new JYDockingAddon());
    LookAndFeelAddons.contribute(new DockingAddons());
    dockingStrategy = createStrategy();
  }

  public DockableView(String component, String title, String tabText) {
    super();
    // Made first because setTitleBar below reaches the delegate's drag-source list through
    // setTitleBarDragEnabled.
    delegate = new DockableComponentWrapper(this,component,tabText,false);
    contentPanel = new DockingContentPane();
    // Takes addImpl's contentPanel branch, so it lands on the view itself; it must exist before
    // setContent, which adds into it.
    add(contentPanel);

    setTitleBar(new DockingTitleBar());
    initialized = true;
    setContent(createContent());
    // super.setLayout is required: this class's setLayout forwards to the content container, so
    // calling it would leave the view without its title/content layout.
    super.setLayout(createLayout());
    
    // A null title becomes an empty string before it reaches the title bar.
    setTitle(title == null ? "" : title);
    addHierarchyListener(new HierarchyRefreshListener(this));
    // The UI is installed last, once the title bar and content already exist.
    updateUI();
  }

  @Override
  public String getUIClassID() {
    return "DockingViewUI";
  }

  public void updateUI() {
    setUI(LookAndFeelAddons.getUI(this, DockingViewUI.class));
  }

  @Override
  protected void addImpl(Component component, Object object, int i) {
    // Routes additions: a title bar is bound to this view and kept here, the content panel is kept
    // here, and anything else goes into the content container with the same constraints and index,
    // so callers can add to the view as if it were the content.
    if (component instanceof DockingTitleBar) {
      ((DockingTitleBar)component).setTitleState(this);
      super.addImpl(component, object, i);
    } else if (component == contentPanel) {
      super.addImpl(component, object, i);
    } else {
      getContent().add(component, object, i);
    }
  }

  public void remove(Component component) {
    // The content container sits inside contentPanel, so it is removed from there. Other
    // components but a title bar are removed from the content container.
    if (component == content) {
      contentPanel.remove(component);
    } else if (component instanceof DockingTitleBar) {
      // A title bar sits on the view itself, where addImpl put it.
      super.remove(component);
    } else {
      getContent().remove(component);
    }
  }

  protected Container createContent() {
    return new JPanel();
  }

  protected LayoutManager createLayout() {
    return new DockableViewLayout(this);
  }

  public void setContent(Container contents) {
    // Removal goes through remove, which takes the old container out of contentPanel; on the first
    // call content is still null and nothing is removed.
    if (content != null) remove(content);
    content = contents;
    contentPanel.add(content);
  }

  public Container getContent() {
    return content;
  }

  public void setTitle(String title) {
    if (titleBar != null)
      titleBar.setTitle(title);
  }

  public void setTitleBarDragEnabled(boolean titleBarDragEnabled) {
    if (titleBarDragEnabled) {
      getDragSources().add(getTitleBar());
    } else {
      getDragSources().remove(getTitleBar());
    }
  }

  public void setTitleBar(DockingTitleBar titleBar) {
    if (titleBar != null && titleBar == content) {
      throw new IllegalArgumentException("Cannot use the same component " +
                                         "as both content pane and titlebar.");
    }
    // The old bar is fully detached: taken off the view, unbound from this view's title state,
    // dropped as a drag source and stripped of docking drag listeners.
    if (this.titleBar != null) {
      remove(this.titleBar);
      this.titleBar.setTitleState(null);
      getDragSources().remove(this.titleBar);
      DockingManager.removeDragListeners(this.titleBar);
    }

    this.titleBar = titleBar;

    // A null bar leaves the view without one; setTitle, setTitleBarIcon, getTitleBarIcon and the
    // layout all check for null.
    if (titleBar != null) {
      add(titleBar);
      setTitleBarDragEnabled(true);
    }
  }

  public DockingTitleBar getTitleBar() {
    return titleBar;
  }

  public void setTitleBarIcon(Icon icon) {
    if (titleBar != null)
      titleBar.setIcon(icon);
  }

  public Icon getTitleBarIcon() {
    return titleBar == null ? null : titleBar.getIcon();
  }

  /**
   * Applies to the content container, not the view, matching how addImpl routes children.
   */
  public void setLayout(LayoutManager layout) {
    getContent().setLayout(layout);
  }

  protected String paramString() {
    // Prefixes the delegate's id to the standard component parameter string.
    return "id=" + getID() + "," + super.paramString();
  }

  private static IDockingStrategy createStrategy() {
    return new JYDockingStrategy();
  }

  /**
   * Clears rollover on each DockBarButton in the title bar and skips other children. Called on
   * hierarchy changes and after undocking completes, when the pointer may no longer be over the
   * button that showed rollover.
   */
  final void resetRollovers() {
    if (titleBar == null) return;

    Component[] components = titleBar.getComponents();
    for (int i=0; i<components.length; i++) {
      DockBarButton b = components[i] instanceof DockBarButton ?
        (DockBarButton)components[i] : null;
      if (b != null) {
        b.getModel().setRollover(false);
      }
    }
  }

  /**
   * Most methods from here on forward straight to the delegate; only the setters that fire
   * property changes, the two icon getters with fallback and two event callbacks add behavior.
   */
  public JComponent getComponent() {
    return delegate.getComponent();
  }

  public String getID() {
    return delegate.getID();
  }

  public IDockingPort getDockingPort() {
    return delegate.getDockingPort();
  }

  public List getDragSources() {
    return delegate.getDragSources();
  }

  public boolean dock(IDockable dockable, Perspective perspective,
                      String region, float splitRatio) {
    return delegate.dock(dockable,perspective,region,splitRatio);
  }

  public void addDockingListener(IDockingEventListener list) {
    delegate.addDockingListener(list);
  }

  public void removeDockingListener(IDockingEventListener list) {
    delegate.removeDockingListener(list);
  }

  public List getDockingListeners() {
    return delegate.getDockingListeners();
  }

  public void setDockingEnabled(boolean enabled) {
    delegate.setDockingEnabled(enabled);
  }

  public boolean isDockingEnabled() {
    return delegate.isDockingEnabled();
  }

  public void setActive(boolean active) {
    delegate.setActive(active);
  }

  public boolean isActive() {
    return delegate.isActive();
  }

  public void setActiveStateLocked(boolean locked) {
    delegate.setActiveStateLocked(locked);
  }

  public boolean isActiveStateLocked() {
    return delegate.isActiveStateLocked();
  }

  public void setTabText(String tabText) {
    // The old value is read before the delegate changes so the event reports it;
    // firePropertyChange sends nothing when old and new are equal.
    String oldTabText = getTabText();
    delegate.setTabText(tabText);
    firePropertyChange("tabText", oldTabText, tabText);
  }

  public String getTabText() {
    return delegate.getTabText();
  }

  public void setDockbarIcon(Icon dockbarIcon) {
    // The old value comes through getDockbarIcon and so may be the title-bar fallback: with no
    // dockbar icon set and title icon A, setDockbarIcon(B) reports A to B.
    Icon oldDockbarIcon = getDockbarIcon();
    delegate.setDockbarIcon(dockbarIcon);
    firePropertyChange("dockbarIcon", oldDockbarIcon,dockbarIcon);
}
  public Icon getDockbarIcon() {
    Icon icon = delegate.getDockbarIcon();
    // A null dockbar icon falls back to the title-bar icon, which is itself null when there is no
    // title bar.
    return icon == null ? getTitleBarIcon() : icon;
  }

  public void setTabIcon(Icon tabIcon) {
    Icon oldTabIcon = getTabIcon();
    delegate.setTabIcon(tabIcon);
    firePropertyChange("tabIcon", oldTabIcon, tabIcon);
  }

  public Icon getTabIcon() {
    Icon icon = delegate.getTabIcon();
    // Same fallback as the dockbar icon: a null tab icon yields the title-bar icon.
    return icon == null ? getTitleBarIcon() : icon;
  }

  public void setRegionInset(String territory, float inset) {
    delegate.setRegionInset(territory, inset);
  }

  public float getRegionInset(String territory) {
    return delegate.getRegionInset(territory);
  }

  public void setSiblingSize(String territory, float size) {
    delegate.setSiblingSize(territory, size);
  }

  public float getSiblingSize(String territory) {
    return delegate.getSiblingSize(territory);
  }

  public void setTerritoryBlocked(String territory, boolean blocked) {
    delegate.setTerritoryBlocked(territory, blocked);
  }

  public boolean isTerritoryBlocked(String territory) {
    return delegate.isTerritoryBlocked(territory);
  }

  public void setDockableAcceptor(IDockableAcceptor dockableAcceptor) {
    IDockableAcceptor oldDockableAcceptor = getDockableAcceptor();
    delegate.setDockableAcceptor(dockableAcceptor);
    firePropertyChange("dockableAcceptor", oldDockableAcceptor, dockableAcceptor);
  }

  public IDockableAcceptor getDockableAcceptor() {
    return delegate.getDockableAcceptor();
  }

  public void setDragTheshold(float dragTheshold) {
    delegate.setDragTheshold(dragTheshold);
  }

  public float getDragThreshold() {
    return delegate.getDragThreshold();
  }

  public void setPreviewSize(float previewSize) {
    delegate.setPreviewSize(previewSize);
  }

  public float getPreviewSize() {
    return delegate.getPreviewSize();
  }

  public void setMouseMotionListenersBlockedWhileDragging(boolean blockMouseMotionListeners) {
    delegate.setMouseMotionListenersBlockedWhileDragging(blockMouseMotionListeners);
  }

  public boolean isMouseMotionListenersBlockedWhileDragging() {
    return delegate.isMouseMotionListenersBlockedWhileDragging();
  }

  public boolean isInitialized() {
    // True once the constructor has attached the title bar; it is set before setContent runs and
    // before the layout is installed.
    return initialized;
  }

  public void dockableRegistered(DockingEvent dockingEvent) {
    delegate.dockableRegistered(dockingEvent);
  }

  public void dockableUnregistered(DockingEvent dockingEvent) {
    delegate.dockableUnregistered(dockingEvent);
  }

  public void dockingCanceled(DockingEvent dockingEvent) {
    delegate.dockingCanceled(dockingEvent);
  }

  public void dockingCompleted(DockingEvent dockingEvent) {
    delegate.dockingCompleted(dockingEvent);
    // After the delegate handles a completed dock, the title bar is revalidated so its layout is
    // recomputed.
    if (titleBar != null)
      titleBar.revalidate();
  }

  public void dragStarted(DockingEvent dockingEvent) {
    delegate.dragStarted(dockingEvent);
  }

  public void dropStarted(DockingEvent dockingEvent) {
    delegate.dropStarted(dockingEvent);
  }

  public void undockingStarted(DockingEvent dockingEvent) {
    delegate.undockingStarted(dockingEvent);
  }

  public void undockingCompleted(DockingEvent dockingEvent) {
    delegate.undockingCompleted(dockingEvent);
    // Rollovers are cleared only after the delegate has finished undocking.
    resetRollovers();
  }
}
