package com.daltevex.util.swing;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionListener;
import java.awt.event.MouseListener;

import javax.swing.AbstractButton;

/**
 * Takes a component tree apart so that nothing it held is kept reachable through it.
 */
public final class ComponentDisposer {

    private ComponentDisposer() {
    }

    /**
     * Removes the mouse and action listeners of the component and of every child, then the
     * children themselves. A null component is ignored.
     */
    public static void dispose(Component component) {
        if (component == null) {
            return;
        }
        if (component instanceof Container) {
            Container container = (Container) component;
            for (Component child : container.getComponents()) {
                dispose(child);
            }
            container.removeAll();
        }
        for (MouseListener listener : component.getMouseListeners()) {
            component.removeMouseListener(listener);
        }
        if (component instanceof AbstractButton) {
            AbstractButton button = (AbstractButton) component;
            for (ActionListener listener : button.getActionListeners()) {
                button.removeActionListener(listener);
            }
        }
    }
}
