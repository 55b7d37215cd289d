package com.daltevex.common.helper

import javax.swing.UIManager
import javax.swing.plaf.synth.SynthLookAndFeel

object LookAndFeelHelper {
    /**
     * True when the installed look and feel is built on Synth.
     */
    val isSynth: Boolean
        get() = UIManager.getLookAndFeel() is SynthLookAndFeel
}
