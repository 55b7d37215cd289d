/*
 * Puts a row or column of toggle buttons along one side of a docking container, one button per
 * attached dockable, and shows at most one docked dockable's component in that container at a
 * time. attach and detach keep three collections in step: the ordered dockable list, a button per
 * dockable and a DockingState per dockable. Every state-changing method ends in update(), which
 * rebuilds the bar's buttons from the list order. setActive, setFloating and setSliding move a
 * dockable's component between the shared container, a floating always-on-top window and an
 * undecorated sliding window, and record the mode in its DockingState.
 */
package com.daltevex.docking.swing

import com.daltevex.common.helper.WeakActionListeners
import com.daltevex.docking.Dockable
import com.daltevex.docking.DockingAnchor
import com.daltevex.docking.DockingBar
import com.daltevex.docking.DockingState
import com.daltevex.docking.DockingType
import java.awt.GridBagConstraints
import java.awt.GridBagLayout
import java.awt.Insets
import java.awt.Point
import java.awt.event.ActionEvent
import java.awt.event.ActionListener
import java.awt.event.MouseAdapter
import java.awt.event.MouseEvent
import java.awt.event.WindowAdapter
import java.awt.event.WindowEvent
import javax.swing.AbstractAction
import javax.swing.Box
import javax.swing.JComponent
import javax.swing.JFrame
import javax.swing.JMenuItem
import javax.swing.JPanel
import javax.swing.JPopupMenu
import javax.swing.OverlayLayout
import javax.swing.SwingUtilities
import javax.swing.Timer

class SwingDockingBar(private val container: DockingContainer, private val orientation: DockingAnchor) : JPanel(), DockingBar<JComponent> {

    /**
     * Order here is the order update() lays out the buttons in.
     */
    override val dockables: MutableList<Dockable<JComponent>> = ArrayList()
    /**
     * Keyed by dockable. Most methods read this map and dockingStates with !!, so a dockable must
     * be attached before it is passed to them.
     */
    private val dockingButtons: MutableMap<Dockable<*>, DockingButton> = HashMap()
    private val dockingStates: MutableMap<Dockable<*>, DockingState> = HashMap()
    /**
     * One-shot 750 ms hover timer. mouseEntered starts it and mouseExited stops it, so it only
     * fires after the pointer rests on a button for that long.
     */
    private var enterTimer: Timer? = null
    private var insideTimerAction: InsideTimerAction? = null
    private val actionListeners = WeakActionListeners()

    init {
        insideTimerAction = InsideTimerAction()
        enterTimer = Timer(750, insideTimerAction)
        enterTimer!!.isRepeats = false
        layout = GridBagLayout()
        isOpaque = false
    }

    override val nativeComponent: JComponent
        get() = this

    override fun dispose() {
        if (enterTimer != null) {
            enterTimer!!.stop()
            enterTimer = null
        }
        insideTimerAction = null

        dockables.clear()
        for (dockingButton in dockingButtons.values) {

        }
        dockingButtons.clear()
        dockingStates.clear()
    }

    /**
     * Registers the dockable and builds its button. The button's right-click menu offers floating,
     * and its toggle drives setActive. The first dockable attached to an empty bar is activated at
     * once.
     */
    override fun attach(dockable: Dockable<JComponent>) {
        dockable.dockingBar = this

        val first = dockables.isEmpty()
        dockables.add(dockable)
        val button = DockingButton(orientation)
        button.text = dockable.shortTitle
        if (dockable is IconDockable<*>) {
            button.icon = (dockable as IconDockable<*>).icon
        }
        button.toolTipText = dockable.description

        val popupMenu = JPopupMenu()
        popupMenu.add(JMenuItem(object : AbstractAction("Float") {
            override fun actionPerformed(e: ActionEvent) {
                setFloating(dockable, true)
            }
        }))
        button.componentPopupMenu = popupMenu
        dockingButtons[dockable] = button
        val state = DockingState()
        dockingStates[dockable] = state

        // The button's selected state after the click decides the call: selecting shows this
        // dockable, deselecting hides the container.
        button.addActionListener(actionListeners.create(ActionListener { e -> setActive(dockable, button.isSelected) }, button))

        button.addMouseListener(object : MouseAdapter() {
            override fun mouseEntered(e: MouseEvent) {
                insideTimerAction!!.setDockable(dockable)
                enterTimer!!.start()
            }

            override fun mouseExited(e: MouseEvent) {
                enterTimer!!.stop()
            }
        })

        // OverlayLayout stacks whatever setActive adds into the container at the same place. It is
        // reapplied on every attach.
        container.layout = OverlayLayout(container)

        if (first) {
            setActive(dockable, true)
        }

        update()
    }

    /**
     * Deactivation has to come first, because setActive reads this dockable's state from
     * dockingStates before it is removed.
     */
    override fun detach(dockable: Dockable<JComponent>) {

        if (isActive(dockable)) setActive(dockable, false)
        dockables.remove(dockable)
        dockingButtons.remove(dockable)
        dockingStates.remove(dockable)

        update()
    }

    override fun removeAll() {
        // Deactivate everything first, since setActive needs the state of every dockable
        for (dockable in dockables) {
            setActive(dockable, false)
        }
        for (dockable in dockables) {
            dockingButtons.remove(dockable)
            dockingStates.remove(dockable)
        }

        dockables.clear()

        update()
    }

    /**
     * Throws NullPointerException for a dockable that is not attached, since the state lookup uses
     * !!.
     */
    override fun isActive(dockable: Dockable<JComponent>): Boolean {
        val state = dockingStates[dockable]!!
        return state.isActive
    }

    /**
     * Shows one docked dockable or hides the container. Example: A is active and setActive(B,
     * true) is called. The loop clears A's flag and button and removes A's component, then B's
     * component is added and the container is made visible. For setActive(A, false) the loop
     * removes A and the container is hidden.
     */
    override fun setActive(dockable: Dockable<JComponent>, active: Boolean) {
        val state = dockingStates[dockable]!!
        if (!state.isFloating) {
            // Every currently active dockable's component is removed, including the target's own.
            // So re-activating an already active dockable removes its component and adds it again.
            for (d in dockables) {
                val s = dockingStates[d]!!
                if (s.isActive) {
                    s.isActive = d == dockable && active

                    val button = dockingButtons[d]!!
                    button.isSelected = d == dockable && active

                    container.remove(d.component)
                }
            }
            if (active) {
                state.isActive = true
                val component = dockable.component
                container.add(component)
                container.validate()
                container.setVisible(true)
                val button = dockingButtons[dockable]!!
                button.isSelected = true
                container.repaint()
            } else {
                container.setVisible(false)
                container.revalidate()
                container.repaint()
            }
        } else {
            // A floating dockable lives in its own window, so activation only raises that window.
            // Its button stays deselected and its state is unchanged.
            val frame = SwingUtilities.windowForComponent(dockable.container)
            frame.toFront()
            val button = dockingButtons[dockable]!!
            button.isSelected = false
        }
    }

    /**
     * Floating moves the dockable's container into a new always-on-top JFrame. Closing that frame
     * calls back here with false, which docks the dockable again and activates it.
     */
    override fun setFloating(dockable: Dockable<JComponent>, floating: Boolean) {
        val state = dockingStates[dockable]!!
        if (floating) {
            if (!state.isFloating) {
                val component = dockable.component!!
                var p: Point? = null
                // AWT's getLocationOnScreen throws for a component that is not showing. A hidden
                // component therefore gets its window centred on the bar instead.
                if (component.isShowing()) {
                    p = component.getLocationOnScreen()
                }
                val size = if (component.isShowing()) component.getSize() else component.getPreferredSize()

                // The dockable is deactivated before its container is detached, so the shared
                // docking container is hidden and no longer holds it.
                if (state.isActive) setActive(dockable, false)

                val frame = JFrame()
                frame.isAlwaysOnTop = true
                // Sized first, so centring on the bar places the window's centre, not its corner.
                frame.size = size
                if (p != null) {
                    frame.location = p
                } else {
                    frame.setLocationRelativeTo(this)
                }
                val title = dockable.title
                frame.title = title
                val container = dockable.detachContainer()!!
                frame.contentPane.add(container)
                frame.validate()
                frame.isVisible = true

                frame.addWindowListener(object : WindowAdapter() {
                    override fun windowClosing(e: WindowEvent) {
                        setFloating(dockable, false)
                    }
                })

                state.type = DockingType.FLOATING
            }
        } else {
            if (state.isFloating) {
                // The container's parent is the floating frame's content pane. It is read before
                // the window is disposed so the container can be taken out of it.
                val container = dockable.container
                val parent = container!!.parent
                SwingUtilities.windowForComponent(container).dispose()
                parent.remove(container)

                dockable.attachContainer()

                // The type must be DOCKED before setActive, because setActive would otherwise take
                // its floating branch and only raise a window.
                state.type = DockingType.DOCKED
                setActive(dockable, true)
            }

        }
    }

    /**
     * Sliding puts the container into a 50x50 undecorated frame with no location set. Ending it
     * disposes that frame and re-attaches the container like un-floating does, but it only
     * re-activates a dockable that was already active.
     */
    override fun setSliding(dockable: Dockable<JComponent>, sliding: Boolean) {
        val state = dockingStates[dockable]!!
        if (sliding) {
            if (!state.isSliding) {
                val component = dockable.component!!
                val frame = JFrame()
                frame.setSize(50, 50)
                frame.isUndecorated = true

                val title = dockable.title
                frame.title = title
                val container = dockable.detachContainer()!!
                frame.contentPane.add(container)
                frame.validate()
                frame.isVisible = true

                state.type = DockingType.SLIDING
            }
        } else {
            if (state.isSliding) {
                val container = dockable.container
                val parent = container!!.parent
                SwingUtilities.windowForComponent(container).dispose()
                parent.remove(container)

                dockable.attachContainer()

                state.type = DockingType.DOCKED
                // A naked dockable's component is its container, so the active one goes back into its side.
                if (state.isActive) setActive(dockable, true)
            }

        }
    }

    /**
     * Rebuilds the bar's children from the dockables list. super.removeAll is the panel's own
     * child removal, not this class's removeAll, which would drop every dockable.
     */
    private fun update() {
        super.removeAll()

        if (orientation == DockingAnchor.TOP || orientation == DockingAnchor.BOTTOM) {
            // Buttons fill columns from 1 onward. The trailing glue takes all extra width (weightx
            // 1.0), which pushes the buttons toward the start of the bar.
            var i = 1
            for (dockable in dockables) {
                val button = dockingButtons[dockable]
                add(button, GridBagConstraints(i, 0, 1, 1, 0.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.VERTICAL, Insets(0, 0, 0, 0), 0, 0))
                i++
            }

            add(Box.createGlue(), GridBagConstraints(i, 0, 1, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.NONE, Insets(0, 0, 0, 0), 0, 0))
        } else if (orientation == DockingAnchor.LEFT || orientation == DockingAnchor.RIGHT) {
            // Buttons fill rows 0 to size-1 and stretch to the bar's width. The glue row at
            // dockables.size takes all extra height, which keeps the buttons at the top.
            var i = 0
            for (dockable in dockables) {
                val dockingButton = dockingButtons[dockable]
                add(dockingButton, GridBagConstraints(0, i, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, Insets(0, 0, 0, 0), 0, 0))
                i++
            }

            val gridbagconstraints = GridBagConstraints()
            gridbagconstraints.gridy = dockables.size
            gridbagconstraints.weighty = 1.0
            gridbagconstraints.anchor = GridBagConstraints.NORTH
            add(Box.createGlue(), gridbagconstraints)
        } else {
            // Any anchor other than TOP, BOTTOM, LEFT or RIGHT throws.
            throw UnknownError()
        }
        revalidate()
        repaint()
    }

    // Hover timer target; currently performs no action when the timer fires
    private class InsideTimerAction : ActionListener {

        fun setDockable(dockable: Dockable<*>?) {
        }

        override fun actionPerformed(e: ActionEvent) {
        }

    }
}
