package com.daltevex.docking;

import java.awt.Container;

import javax.swing.ImageIcon;
import javax.swing.JComponent;

/**
 * Interface for components that deliver their content in dockable containers.
 *
 */
public interface Dockable extends com.daltevex.util.swing.Disposable {

    /**
     * Returns the outer component.
     */
    JComponent getComponent();

    /**
     * The short title (on the tab in the dock panel)
     *
     * @return dockable title
     */
    String getTitle();

    /**
     * The title of the window when the dockable is floated.
     *
     * @return floating window title
     */
    String getWindowTitle();

    /**
     * Icon displayed on the tab in the dock panel
     *
     * @return an ImageIcon or null
     */
    ImageIcon getIcon();

    /**
     * Tooltip of the dockable
     *
     * @return tooltip
     */
    String getToolTip();

    /**
     * Attach this dockable to a dock panel. This method is called when the
     * dockable is added to the dock panel.
     *
     * @param panel the dock panel
     */
    void attach(DockSidePanel panel);

    /**
     * Component to put in the floating window. This is called when the user
     * wants to float it.
     *
     * @return component
     */
    Container getFloatingContent();

    /**
     * Called when the component of a floating window is returned to the dock
     * panel.
     */
    void onReturnDocked();

    /**
     * Returns the content displayed in the dock panel.
     *
     * @return content component
     */
    Container getDockedContent();
}
