package com.daltevex.common.helper

import java.awt.event.ActionListener
import java.lang.ref.WeakReference
import javax.swing.JButton
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class WeakActionListenersTest {

    @Test
    fun theButtonCallsTheListenerWhileItsOwnerKeepsItAndDropsTheWrapperAfter() {
        val button = JButton()
        var calls = 0
        var owner: WeakActionListeners? = WeakActionListeners()
        var listener: ActionListener? = ActionListener { calls++ }
        button.addActionListener(owner!!.create(listener!!, button))
        val gone = WeakReference(listener)
        listener = null
        System.gc()
        button.doClick()
        assertEquals(1, calls, "the owner keeps the listener alive")

        owner = null
        for (i in 0 until 50) {
            if (gone.get() == null) break
            System.gc()
            Thread.sleep(20)
        }
        button.doClick()
        assertEquals(1, calls)
        assertEquals(0, button.actionListeners.size)
    }
}
