/*
 * Metal button delegate for TitleButton that shifts the icon one pixel left while the button is
 * armed and pressed, as press feedback. Otherwise it paints as Metal does.
 */
package com.daltevex.docking;

import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.ButtonModel;
import javax.swing.JComponent;
import javax.swing.plaf.metal.MetalButtonUI;

/**
 * Button UI for the decorations.
 *
 */
final class TitleButtonUI extends MetalButtonUI {

    /*
     * @see javax.swing.plaf.basic.BasicButtonUI#paintIcon(java.awt.Graphics, javax.swing.JComponent, java.awt.Rectangle)
     */
    @Override
    protected void paintIcon(final Graphics graphics, final JComponent component, Rectangle rectangle) {
    	// Throws ClassCastException if installed on a button that is not a TitleButton.
    	TitleButton abstractButton = (TitleButton) component;
        final ButtonModel buttonModel = abstractButton.getModel();
        if (buttonModel.isArmed() && buttonModel.isPressed()) {
        	// A shifted copy is used, so the caller's rectangle is left unchanged.
        	rectangle = new Rectangle(rectangle.x - 1, rectangle.y, rectangle.width, rectangle.height);
        }
        super.paintIcon(graphics, component, rectangle);
    }
}
