/*
 * Wraps a caller's component for docking: it becomes the content pane of a DockingView, which
 * fills a BorderLayout JPanel exposed as component. Float and hide buttons sit in the view's title
 * bar and are shown only while a dockingBar is set; clicking them asks that bar to float or
 * deactivate this dockable. detachContainer and attachContainer swap the content pane out and
 * back, so the inner component can be moved elsewhere and returned. dispose drops the bar and both
 * components, after which container throws. Loading the class registers the docking addons with
 * LookAndFeelAddons.
 */
package com.daltevex.docking.swing

import androidx.compose.runtime.internal.StabilityInferred

import com.daltevex.common.helper.WeakActionListeners
import com.daltevex.docking.Dockable
import com.daltevex.docking.DockingBar
import com.daltevex.docking.swing.plaf.DockingAddon

import de.javasoft.docking.ui.addons.JYDockingAddon

import java.awt.BorderLayout
import java.awt.Container
import java.awt.Graphics
import java.awt.Insets
import java.awt.Rectangle
import java.awt.event.ActionEvent
import java.awt.event.ActionListener

import javax.swing.BorderFactory
import javax.swing.Icon
import javax.swing.ImageIcon
import javax.swing.JButton
import javax.swing.JComponent
import javax.swing.JPanel
import javax.swing.plaf.metal.MetalButtonUI

import org.jdesktop.swingx.plaf.ComponentAddon
import org.jdesktop.swingx.plaf.LookAndFeelAddons

@StabilityInferred(parameters = 0)
class SwingDockable(
    insideComponent: JComponent?,
    override val shortTitle: String?,
    override val title: String?,
    override val description: String?,
    override val icon: Icon?
) : Dockable<JComponent>, IconDockable<JComponent> {

    private val view: DockingView

    /**
     * No URL is offered; the icon comes only from the icon property.
     */
    override val iconURL: String? get() {
        return null
    }

    override var component: JPanel? = null

    /**
     * Kept apart from the view so detachContainer can hand it out after the view's pane is
     * replaced; null after dispose.
     */
    private var insideComponent: JComponent?

    private val actionListeners = WeakActionListeners()

    /**
     * Gives the anonymous listeners below a reference to this dockable typed as Dockable.
     */
    private fun getSelf(): Dockable<JComponent> {
        return this
    }

    private val detachButton: JButton

    private val hideButton: JButton

    override var dockingBar: DockingBar<JComponent>? = null
        set(dockingBar) {
            // Assigning also shows or hides both title buttons; the initial null goes to the field
            // without running this setter, and init starts the buttons hidden.
            field = dockingBar
            detachButton.isVisible = dockingBar != null
            hideButton.isVisible = dockingBar != null
        }

    @JvmName("getTitledBar")
    fun getTitledBar(): DockingViewTitleBar? {
        return view.titlebar
    }

    /**
     * Uses title for both the short and full title, with no description.
     */
    constructor(component: JComponent?, title: String?, icon: Icon?) :
            this(component, title, title, null, icon) {
    }

    init {

        // Outer panel handed out as component; BorderLayout makes the view fill it.
        this.component = JPanel()
        this.component!!.setLayout(BorderLayout())

        this.insideComponent = insideComponent

        view = DockingView("DecoratedDockable", "DecoratedDockable", "DecoratedDockable")
        view.title = title
        view.icon = icon
        view.setContentPane(insideComponent)
        component!!.add(view)

        // Resolved relative to this class's package.
        val floatingIcon = ImageIcon(javaClass.getResource("floating.png"))
        detachButton = TitleButton(floatingIcon)
        detachButton.toolTipText = "Float"
        detachButton.isVisible = false
        // The !! relies on the button being visible only while dockingBar is non-null.
        detachButton.addActionListener(actionListeners.create(object : ActionListener {
            override fun actionPerformed(e: ActionEvent) {
                dockingBar!!.setFloating(getSelf(), true)
            }
        }, detachButton)
        )
        view.titlebar!!.add(detachButton)

        val hideIcon = ImageIcon(javaClass.getResource("hideToolWindow.png"))
        hideButton = TitleButton(hideIcon)
        hideButton.toolTipText = "Hide"
        hideButton.isVisible = false
        hideButton.addActionListener(actionListeners.create(object : ActionListener {
            override fun actionPerformed(e: ActionEvent) {
                // Hide passes false to setActive for this dockable in its bar.
                dockingBar!!.setActive(getSelf(), false)
            }
        }, hideButton)
        )
        view.titlebar!!.add(hideButton)
    }

    override val container: JComponent get() {
        // Throws once dispose has cleared insideComponent.
        return insideComponent!!
    }

    override fun detachContainer(): JComponent? {
        // An empty Container takes its place, so insideComponent is no longer the view's content
        // and can be added to another parent; attachContainer undoes this.
        view.setContentPane(Container())
        return insideComponent
    }

    override fun attachContainer() {
        view.setContentPane(insideComponent)
    }

    override fun dispose() {
        // Clearing dockingBar through its setter also hides both title buttons.
        dockingBar = null
        component = null
        insideComponent = null
    }

    @StabilityInferred(parameters = 1)
    class TitleButton : JButton {
        /**
         * JButton constructors call updateUI, so this installs TitleButtonUI and the flat,
         * unfocusable styling at creation and again on every look-and-feel change.
         */
        override fun updateUI() {
            setUI(TitleButtonUI())
            setOpaque(false)
            setRolloverEnabled(true)
            setContentAreaFilled(false)
            setMargin(Insets(0, 0, 0, 0))
            setDefaultCapable(false)
            setFocusable(false)
        }

        constructor(icon: Icon?) : super(icon) {
            // Runs after the super constructor's updateUI, so this empty border overrides the one
            // installed with the UI.
            setBorder(BorderFactory.createEmptyBorder())
        }

        constructor() : super() {
            setBorder(BorderFactory.createEmptyBorder())
        }
    }

    private class TitleButtonUI : MetalButtonUI() {
        override fun paintIcon(g1: Graphics, jcomponent: JComponent, rectangle: Rectangle) {
            var rectangle = rectangle
            // The cast limits this UI to TitleButton instances.
            val mytitlebutton: TitleButton = jcomponent as TitleButton
            // While pressed and armed, the icon is drawn one pixel to the left as press feedback;
            // an icon at x=5 paints at x=4.
            if (mytitlebutton.getModel().isArmed() && mytitlebutton.getModel().isPressed()) {
                rectangle = Rectangle(rectangle.x - 1, rectangle.y, rectangle.width, rectangle.height)
            }
            super.paintIcon(g1, jcomponent, rectangle)
        }
    }

    companion object {
        init {
            // Register the docking addons with the look and feel
            try {
                // Runs once when the class is initialized; any Throwable is printed and swallowed,
                // so the class still loads if registration fails.
                LookAndFeelAddons.contribute(JYDockingAddon() as ComponentAddon)
                LookAndFeelAddons.contribute(DockingAddon() as ComponentAddon)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }
}
