package com.daltevex.docking;

import com.daltevex.common.helper.LookAndFeelHelper;
import com.daltevex.docking.plaf.metal.MetalDockingButtonUI;
import com.daltevex.docking.plaf.synth.SynthDockingButtonUI;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JToggleButton;
import javax.swing.UIManager;
import javax.swing.plaf.ButtonUI;

/**
 * Toggle button of one dockable on the dock bar of the given side.
 */
public class DockBarButton extends JToggleButton {

    private final Side side;

    public DockBarButton(Side side) {
        this.side = side;
        // Not focusable, so clicking it leaves keyboard focus where it was.
        setFocusable(false);
        setBackground(new Color(247, 243, 239));
        setBorder(BorderFactory.createEmptyBorder(5, 5, 0, 5));
        setRolloverEnabled(true);
        setOpaque(false);
    }

    public Side getSide() {
        return side;
    }

    /**
     * The mnemonic character the button UIs underline; 0 underlines nothing.
     */
    public int getMnemonicIndex() {
        return getMnemonic();
    }

    public String getUIClassID() {
        return "DockingButtonUI";
    }

    /**
     * Without a UI registered under the class id, Synth or Metal is chosen from the installed look
     * and feel.
     */
    public void updateUI() {
        if (UIManager.get(getUIClassID()) != null) {
            setUI((ButtonUI) UIManager.getUI(this));
        } else if (LookAndFeelHelper.INSTANCE.isSynth()) {
            setUI((ButtonUI) SynthDockingButtonUI.createUI(this));
        } else {
            setUI((ButtonUI) MetalDockingButtonUI.createUI(this));
        }
    }
}
