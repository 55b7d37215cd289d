/*
 * Borderless, transparent, non-focusable button painted by TitleButtonUI.
 */
package com.daltevex.docking;

import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JButton;

final class TitleButton extends JButton {

    /**
     * JButton's constructor calls this before the border is set, and a look-and-feel change calls
     * it again, so these flat settings are reapplied each time.
     */
    public final void updateUI() {
        setUI(new TitleButtonUI());
        setOpaque(false);
        setRolloverEnabled(true);
        setContentAreaFilled(false);
        setMargin(new Insets(0, 0, 0, 0));
        setDefaultCapable(false);
        setFocusable(false);
    }

    public TitleButton() {
        setBorder(BorderFactory.createEmptyBorder());
    }

    public TitleButton(Icon icon) {
        super(icon);
        setBorder(BorderFactory.createEmptyBorder());
    }
}
