package com.daltevex.common.helper

import java.awt.event.ActionEvent
import java.awt.event.ActionListener
import java.lang.ref.WeakReference
import javax.swing.AbstractButton

/**
 * Keeps action listeners alive for as long as its owner keeps this object, while the buttons they
 * listen to hold them only weakly: a button never keeps its listener's owner reachable.
 */
class WeakActionListeners {
    private val listeners = ArrayList<ActionListener>()

    /**
     * Returns the wrapper to add to the button. Once the listener is gone, the wrapper removes
     * itself from the button on the next action.
     */
    fun create(listener: ActionListener, button: AbstractButton): ActionListener {
        listeners.add(listener)
        return WeakActionListener(WeakReference(listener), button)
    }

    private class WeakActionListener(
        private val listener: WeakReference<ActionListener>,
        private val button: AbstractButton
    ) : ActionListener {
        override fun actionPerformed(e: ActionEvent) {
            val target = listener.get()
            if (target == null) {
                button.removeActionListener(this)
            } else {
                target.actionPerformed(e)
            }
        }
    }
}
