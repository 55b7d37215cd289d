package com.daltevex.docking;

import de.javasoft.swing.jydocking.DockingEvent;
import de.javasoft.swing.jydocking.DockingManager;
import de.javasoft.swing.jydocking.IDockable;
import de.javasoft.swing.jydocking.IDockableAcceptor;
import de.javasoft.swing.jydocking.IDockingConstants;
import de.javasoft.swing.jydocking.IDockingEventListener;
import de.javasoft.swing.jydocking.IDockingPort;
import de.javasoft.swing.jydocking.Perspective;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.swing.Icon;
import javax.swing.JComponent;

/**
 * IDockable that stores docking settings for one component. dock always declines, and the event
 * callbacks do nothing.
 */
public class DockableComponentWrapper implements IDockable, IDockingConstants {
  private JComponent component;
  private String identifier;
  protected ArrayList dragSources, dockingListeners;
  private boolean dockingEnabled, active, activeStateLocked;
  private String tabText;
  private Icon dockbarIcon, tabIcon;
  private HashMap regionInsets, siblingSizes, territoryBlocked;
  private float dragThreshold, previewSize;
  private boolean mouseMotionBlocked;
  private IDockableAcceptor dockableAcceptor;

  /**
   * Constructs a new DockableComponentWrapper.
   * 
   * Attaches a decoration to <code>component</code> that makes it dockable.
   * If <code>addAsDragSource</code> is true, <code>component</code> is added as a drag source.
   * 
   * @param c a component 
   * @param id the string identifier of this dockable
   * @param defaultTabText the text on the tab, if docked
   * @param addAsDragSource specifies whether the component should be added as drag source 
   */
  public DockableComponentWrapper(JComponent c, String id, String defaultTabText, boolean addAsDragSource) {
    // Only id is checked. A null component makes every setter that fires a property change throw.
    if(id == null)
      throw new IllegalArgumentException("The 'id' parameter cannot be null.");

    this.component = c;
    this.identifier = id;
    // This runs before initialize, so a null tab text is replaced by the placeholder there.
    setTabText(defaultTabText);

    dragSources = new ArrayList(1);
    dockingListeners = new ArrayList(1);

    initialize();

    // dragSources must already exist here, which is why the lists are built before this point.
    if(addAsDragSource) {
      getDragSources().add(c);
    }
  }

  /**
   * Defaults: a 4 pixel drag threshold, a 0.3 preview size, and mouse motion listeners blocked
   * while dragging.
   */
  private void initialize() {
    dockingEnabled = true;

    if(tabText == null)
      tabText = "-------";

    dragThreshold = 4;
    previewSize = 0.3f;
    mouseMotionBlocked = true;

    // REGION INSETS
    regionInsets = new HashMap();
    // Only the four edge regions get an inset. CENTER and unknown keys read back as 0.
    regionInsets.put("NORTH", new Float(0.25f));
    regionInsets.put("SOUTH", new Float(0.25f));
    regionInsets.put("EAST",  new Float(0.25f));
    regionInsets.put("WEST",  new Float(0.25f));

    // SIBLING SIZES (map of float values, can be empty.)
    siblingSizes = new HashMap();

    // TERRITORY BLOCKING
    territoryBlocked = new HashMap();
    // All five regions start unblocked, and unknown regions also read as unblocked.
    territoryBlocked.put("NORTH",  new Boolean(false));
    territoryBlocked.put("SOUTH",  new Boolean(false));
    territoryBlocked.put("EAST",   new Boolean(false));
    territoryBlocked.put("WEST",   new Boolean(false));
    territoryBlocked.put("CENTER", new Boolean(false));

    // The default acceptor consults this instance's territoryBlocked map.
    dockableAcceptor = new TerritoryAcceptor(this);
  }

  /**
   * Returns the dockable component associated with this instance.
   * 
   * @return dockable component
   */
  public JComponent getComponent() {
    return component;
  }

  /**
   * Returns the unique identifier.
   * 
   * @return unique identifier
   */
  public String getID() {
    return identifier;
  }

  public IDockingPort getDockingPort() {
    // Looked up through DockingManager on every call; nothing is cached.
    return DockingManager.getDockingPort(this);
  }

  /**
   * This is the live list, so callers add and remove drag sources directly.
   */
  public List getDragSources() {
    return dragSources;
  }

  /**
   * Always refuses to have another dockable docked onto this one.
   */
  public boolean dock(IDockable dockable, Perspective perspective, String region, float ratio) {
    return false;
  }

  public void addDockingListener(IDockingEventListener listener) {
    dockingListeners.add(listener);
  }

  public void removeDockingListener(IDockingEventListener listener) {
    dockingListeners.remove(listener);
  }

  /**
   * Live list; addDockingListener and removeDockingListener edit the same object.
   */
  public List getDockingListeners() {
    return dockingListeners;
  }

  public void dockableRegistered(DockingEvent evt) { }
  public void dockableUnregistered(DockingEvent evt) { }

  public void dropStarted(DockingEvent evt) { }
  public void dockingCanceled(DockingEvent evt) { }
  public void dockingCompleted(DockingEvent evt) { }
  public void undockingStarted(DockingEvent evt) { }
  public void undockingCompleted(DockingEvent evt) { }
  public void dragStarted(DockingEvent evt) { }

  /**
   * Sets the dockingEnabled status of this dockable.
   * 
   * @param dockingEnabled the new dockable status
   */
  public void setDockingEnabled(boolean dockingEnabled) {
    // Swing's firePropertyChange sends nothing when old and new are equal.
    boolean old = isDockingEnabled();
    this.dockingEnabled = dockingEnabled;
    component.firePropertyChange("dockingEnabled", old, dockingEnabled);
  }

  /**
   * @see #setDockingEnabled
   */
  public boolean isDockingEnabled() {
    return dockingEnabled;
  }

  /**
   * Sets the active state of this dockable.
   * 
   * @param active the new active status
   */
  public void setActive(boolean active) {
    // While locked, changes are ignored silently. Repaint happens only on an actual change.
    if(!isActiveStateLocked() && active != isActive()) {
      boolean old = isActive();
      this.active = active;
      component.firePropertyChange("active", old, active);
      component.repaint();
    }
  }

  /**
   * @see #setActive
   */
  public boolean isActive() {
    return active;
  }

  /**
   * Locks/unlocks the active state of this dockable.
   * 
   * If true, the active state (setActive(), isActive()) cannot be
   * changed any more. If false, the active state can be modified.
   * 
   * @param activeStateLocked true to lock the active state, false else
   */
  public void setActiveStateLocked(boolean activeStateLocked) {
    boolean old = isActiveStateLocked();
    this.activeStateLocked = activeStateLocked;
    component.firePropertyChange("activeStateLocked", old, activeStateLocked);
  }

  /**
   * @see #setActiveStateLocked
   */
  public boolean isActiveStateLocked() {
    return activeStateLocked;
  }

  /**
   * Sets the title in the tab of this dockable.
   * 
   * @param tabText the text
   */
  public void setTabText(String tabText) {
    // No event and no null replacement here; the placeholder applies only during construction.
    this.tabText = tabText;
  }

  /**
   * @see #setTabText
   */
  public String getTabText() {
    return tabText;
  }

  /**
   * Sets the icon in a dockbar for this dockable.
   */
  public void setDockbarIcon(Icon icon) {
    dockbarIcon = icon;
  }

  /**
   * @see #setDockbarIcon
   */
  public Icon getDockbarIcon() {
    return dockbarIcon;
  }

  /**
   * Sets the icon in the border of this dockable.
   */
  public void setTabIcon(Icon icon) {
    tabIcon = icon;
  }

  /**
   * @see #setTabIcon
   */
  public Icon getTabIcon() {
    return tabIcon;
  }

  /**
   * Any region string is accepted as a key.
   */
  public void setRegionInset(String region, float inset) {
    regionInsets.put(region, new Float(inset));
  }

  /**
   * Regions without an entry report 0.
   */
  public float getRegionInset(String region) {
    Float f = (Float) regionInsets.get(region);
    return (f == null) ? 0 : f.floatValue();
  }

  public void setSiblingSize(String region, float size) {
    siblingSizes.put(region, new Float(size));
  }

  /**
   * siblingSizes starts empty, so every region reports 0 until set.
   */
  public float getSiblingSize(String region) {
    Float f = (Float) siblingSizes.get(region);
    return (f == null) ? 0 : f.floatValue();
  }

  public void setTerritoryBlocked(String region, boolean blocked) {
    territoryBlocked.put(region, new Boolean(blocked));
  }

  /**
   * Regions without an entry count as unblocked.
   */
  public boolean isTerritoryBlocked(String region) {
    Boolean b = (Boolean) territoryBlocked.get(region);
    return (b == null) ? false : b.booleanValue();
  }

  /**
   * Sets the minimum number of pixels the mouse has to be dragged.
   * 
   * 
   * @param dragThreshold
   */
  public void setDragTheshold(float dragThreshold) {
   // The event name is "dragThreshold", although the method name spells it differently.
   float old = getDragThreshold();
    this.dragThreshold = dragThreshold;
    component.firePropertyChange("dragThreshold", old, dragThreshold);
  }

  /**
   * @see #setDragTheshold
   */
  public float getDragThreshold() {
    return dragThreshold;
  }

  /**
   * Sets the size of a preview rectangle.
   * 
   * 
   * @param previewSize
   */
  public void setPreviewSize(float previewSize) {
    float old = getPreviewSize();
    this.previewSize = previewSize;
    component.firePropertyChange("previewSize", old, previewSize);
  }

  /**
   * @see #setPreviewSize
   */
  public float getPreviewSize() {
    return previewSize;
  }

  /**
   * Sets whether mouse motion listeners are blocked while dragging.
   * 
   * 
   * @param mouseMotionBlocked
   */
  public void setMouseMotionListenersBlockedWhileDragging(boolean mouseMotionBlocked) {
    boolean old = isMouseMotionListenersBlockedWhileDragging();
    this.mouseMotionBlocked = mouseMotionBlocked;
    component.firePropertyChange("mouseMotionListenersBlockedWhileDragging", old, mouseMotionBlocked);
  }

  /**
   * @see #setMouseMotionListenersBlockedWhileDragging
   */
  public boolean isMouseMotionListenersBlockedWhileDragging() {
    return mouseMotionBlocked;
  }


  /**
   * Replacing the acceptor drops TerritoryAcceptor. setTerritoryBlocked then affects acceptance
   * only if the new acceptor reads it.
   */
  public void setDockableAcceptor(IDockableAcceptor dockableAcceptor) {
    this.dockableAcceptor = dockableAcceptor;
  }

  public IDockableAcceptor getDockableAcceptor() {
    return dockableAcceptor;
  }
}
