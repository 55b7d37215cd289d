/*
 * Stand-in for JYDocking's IDockable (JavaSoft's docking library, newer packages, served by no registry
 * here): a component that can be docked, with its docking settings and event callbacks.
 */
package de.javasoft.docking.controls;

import java.util.List;

import javax.swing.Icon;
import javax.swing.JComponent;

public interface IDockable {
  JComponent getComponent();

  String getID();

  IDockingPort getDockingPort();

  List<JComponent> getDragSources();

  boolean dock(IDockable dockable, Perspective perspective, String region, float ratio);

  void addDockingListener(IDockingEventListener listener);

  void removeDockingListener(IDockingEventListener listener);

  List<IDockingEventListener> getDockingListeners();

  void setDockingEnabled(boolean enabled);

  boolean isDockingEnabled();

  void setActive(boolean active);

  boolean isActive();

  void setActiveStateLocked(boolean locked);

  boolean isActiveStateLocked();

  void setTabText(String text);

  String getTabText();

  void setDockbarIcon(Icon icon);

  Icon getDockbarIcon();

  void setTabIcon(Icon icon);

  Icon getTabIcon();

  void setRegionInset(String region, float inset);

  float getRegionInset(String region);

  void setSiblingSize(String region, float size);

  float getSiblingSize(String region);

  void setTerritoryBlocked(String region, boolean blocked);

  boolean isTerritoryBlocked(String region);

  void setDragTheshold(float threshold);

  float getDragThreshold();

  void setPreviewSize(float size);

  float getPreviewSize();

  void setMouseMotionListenersBlockedWhileDragging(boolean blocked);

  boolean isMouseMotionListenersBlockedWhileDragging();

  void setDockableAcceptor(IDockableAcceptor acceptor);

  IDockableAcceptor getDockableAcceptor();

  void dragStarted(DockingEvent event);

  void dropStarted(DockingEvent event);

  void dockingCompleted(DockingEvent event);

  void dockingCanceled(DockingEvent event);

  void undockingStarted(DockingEvent event);

  void undockingCompleted(DockingEvent event);

  void dockableRegistered(DockingEvent event);

  void dockableUnregistered(DockingEvent event);
}
