/*
 * A toggle button for one docking anchor, drawn by a DockingButtonUI delegate. Construction makes
 * it unfocusable, transparent and rollover-enabled, with an empty border that has no bottom
 * padding. It then installs the delegate through updateUI, which prefers one registered in
 * UIManager under uiClassID and otherwise picks Synth or Metal.
 */
package com.daltevex.docking.swing

import com.daltevex.common.helper.LookAndFeelHelper
import com.daltevex.docking.DockingAnchor
import com.daltevex.docking.swing.plaf.DockingButtonUI
import com.daltevex.docking.swing.plaf.metal.MetalDockingButtonUI
import com.daltevex.docking.swing.plaf.synth.SynthDockingButtonUI
import java.awt.Color
import javax.swing.BorderFactory
import javax.swing.JToggleButton
import javax.swing.UIManager

class DockingButton(val orientation: DockingAnchor) : JToggleButton() {
    var mnemonicIndex: Int = 0
        private set

    private val backgroundColor = Color(247, 243, 239)

    init {
        this.isFocusable = false
        this.setBackground(backgroundColor)
        val border = BorderFactory.createEmptyBorder(5, 5, 0, 5)
        setBorder(border)
        setRolloverEnabled(true)
        setOpaque(false)

        updateUI()
    }

    /**
     * The key that updateUI checks in UIManager before falling back.
     */
    override fun getUIClassID(): String = Companion.uiClassID

    override fun updateUI() {
        // Without a delegate registered under uiClassID, Synth or Metal is chosen from the current
        // look and feel.
        if (UIManager.get(Companion.uiClassID) != null) {
            (UIManager.getUI(this) as DockingButtonUI).also { uI = it }
        } else if (LookAndFeelHelper.isSynth) {
            uI = SynthDockingButtonUI()
        } else {
            uI = MetalDockingButtonUI()
        }
    }

    /**
     * The getter casts the installed delegate; the setter installs the new one through
     * JComponent.setUI.
     */
    var uI: DockingButtonUI
        get() = getUI() as DockingButtonUI
        /**
         * Sets the L&F user interface.
         *
         * @param ui The UI
         */
        set(ui) {
            super.setUI(ui)
        }

    companion object {
        val uiClassID: String = "DockingButtonUI"
    }
}
