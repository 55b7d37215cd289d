/*
 * Contract for content held by a DockBar: the bar reads title, icon and tooltip for its button,
 * and moves content between host and floating frame through the container methods.
 */
package com.daltevex.docking;

import com.daltevex.util.swing.Disposable;

import java.awt.Container;

import javax.swing.Icon;
import javax.swing.JComponent;

/**
 * Dockable content
 */
public interface DockableContent extends Disposable {

    public JComponent getComponent();
    public String getTitle();

    public String getFrameTitle();

    public Icon getIcon();

    public String getToolTip();

    public void attach(DockBar dockBar);

    public Container getContentContainer();

    public void release();

    public Container getDockedContainer();
}
