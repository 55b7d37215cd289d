/*
 * Builds the title strip of a docking view: a label plus one DockingButton per Action, with its
 * look supplied by a DockingViewTitleBarUI delegate that LookAndFeelAddons finds. Actions are kept
 * in insertion order in dockingButtons, each mapped to the button created for it. addAction and
 * removeAction change that map and the component's children together. The label's color follows
 * isActive, which asks the view given to setView, while the view property instead looks up the
 * enclosing DockingView in the component tree. The UI must be installed before any button is
 * built, because createDockingButton reads it.
 */
package com.daltevex.docking.swing

import androidx.compose.runtime.internal.StabilityInferred

import com.daltevex.docking.DockingAnchor
import com.daltevex.docking.swing.plaf.DockingViewTitleBarUI
import com.daltevex.docking.swing.plaf.basic.BasicDockingViewTitleBarUI

import de.javasoft.docking.ui.controls.IDockingButtonFactory

import java.awt.Color
import java.awt.Dimension

import javax.swing.Action
import javax.swing.Box
import javax.swing.Icon
import javax.swing.JComponent
import javax.swing.JLabel
import javax.swing.SwingUtilities

import org.jdesktop.swingx.plaf.LookAndFeelAddons

@StabilityInferred(parameters = 0)
class DockingViewTitleBar @JvmOverloads constructor(text: String? = null, actions: Array<Action>? = null) :
    JComponent() {

    private val titleLabel: JLabel = TitleLabel()

    /**
     * Foreground color of the title label when the view is inactive
     */
    private var titleForeground: Color? = null

    /**
     * Foreground color of the title label when the view is active
     */
    private var activeTitleForeground: Color? = null


    /**
     * Insertion-ordered map from each action to its button; null until setActions first runs, and
     * it may hold a null action as a key.
     */
    private var dockingButtons: LinkedHashMap<Action?, DockingButton?>? = null

    /**
     * Set only through setView and read only by isActive.
     */
    private var parentView: DockingView? = null

    /**
     * setActions must run first: it creates dockingButtons, which getActions, addAction and
     * removeAction dereference with !!. Only updateUI runs before it: buttons need the UI.
     */
    init {
        updateUI()
        setTitleText(text)
        setActions(actions)

        // Children added here follow any buttons setActions has already added; later addAction
        // calls append after the glue.
        add(titleLabel)
        add(Box.createHorizontalGlue())
    }

    override fun getUIClassID(): String {
        return Companion.uiClassID
    }

    override fun updateUI() {
        // getUI below casts to DockingViewTitleBarUI, so the delegate returned here must be of
        // that type.
        setUI(LookAndFeelAddons.getUI(this, DockingViewTitleBarUI::class.java))
    }

    override fun getUI(): DockingViewTitleBarUI {
        return super.getUI() as DockingViewTitleBarUI
    }

    protected fun setActions(actions: Array<Action>?) {
        var actions = actions
        // A null array is treated as empty, which clears every existing button.
        if (actions == null) {
            actions = arrayOf<Action>()
        }
        if (dockingButtons == null) {
            dockingButtons = LinkedHashMap(4)
        }

        // Removing first makes setActions replace the current set rather than merge into it.
        removeActions()

        for (i in 0..<actions.size) {
            addAction(actions[i])
        }
    }

    protected fun removeActions() {
        // Iterates a copied array from getActions, so removing map entries inside the loop is
        // allowed.
        for (localAction in getActions()) {
            removeAction(localAction)
        }
    }

    fun getActions(): Array<Action?> {
        return dockingButtons!!.keys.toTypedArray<Action?>()
    }

    fun addAction(action: Action?) {
        // Duplicates are ignored: an action already in the map keeps its existing button.
        if (!dockingButtons!!.keys.contains(action)) {
            val localDockingButton = createDockingButton(action)

            dockingButtons!![action] = localDockingButton

            add(localDockingButton)
        }
    }

    fun removeAction(action: Action?) {
        if (dockingButtons!!.keys.contains(action)) {
            // The button leaves the component tree before its map entry is dropped, keeping
            // children and map in step.
            remove(dockingButtons!!.get(action))

            dockingButtons!!.remove(action)
        }
    }

    val isActive: Boolean
        get() {
            // False when no view was given to setView or when that view is inactive.
            if (parentView != null && parentView!!.isActive) {
                return true
            }

            return false
        }

    fun setView(view: DockingView?) {
        parentView = view
    }

    val view: DockingView
        get() {
            // Walks up the parents rather than using parentView; the non-null cast fails when the
            // bar is not inside a DockingView.
            return SwingUtilities.getAncestorOfClass(DockingView::class.java, this) as DockingView
        }

    private fun createDockingButton(action: Action?): DockingButton? {
        val localObject = DockingButton(DockingAnchor.TOP)
        localObject.action = action
        // Requires the installed delegate to be a BasicDockingViewTitleBarUI with a non-null
        // factory, otherwise the cast or the !! throws.
        val localBasicDockingViewTitleBarUI = getUI() as BasicDockingViewTitleBarUI
        val localIDockingButtonFactory: IDockingButtonFactory = localBasicDockingViewTitleBarUI.dockingButtonFactory!!

        return localObject
    }

    fun setTitleText(text: String?) {
        var text = text
        // After this, getTitleText returns an empty string rather than null.
        if (text == null) {
            text = ""
        }
        titleLabel.text = text
    }

    fun getTitleText(): String {
        return titleLabel.getText()
    }

    fun getTitleIcon(): Icon? {
        return titleLabel.getIcon()
    }

    fun setTitleIcon(icon: Icon?) {
        titleLabel.setIcon(icon)
    }

    fun setTitleForeground(color: Color?) {
        titleForeground = color
    }

    fun getTitleForeground(): Color? {
        return titleForeground
    }

    fun setActiveTitleForeground(color: Color?) {
        activeTitleForeground = color
    }

    fun getActiveTitleForeground(): Color? {
        return activeTitleForeground
    }

    protected fun getIcon(action: Action?): Icon? {
        // Yields the SMALL_ICON value only when it is an Icon; a null action or any other value
        // gives null.
        val localObject = if (action == null) null else action.getValue(Action.SMALL_ICON)
        return if ((localObject is Icon)) localObject as Icon? else null
    }

    private inner class TitleLabel() : JLabel() {
        override fun getMinimumSize(): Dimension {
            // Minimum width is just the icon width, 0 without an icon, so the text may shrink away
            // entirely; a 16-pixel icon gives a minimum 16 wide at the label's normal height.
            val i = if (getIcon() == null) 0 else getIcon()!!.iconWidth
            return Dimension(i, super.getMinimumSize().height)
        }

        override fun getForeground(): Color? {
            // Returns null while the matching color has not been set.
            return if (isActive) activeTitleForeground else titleForeground
        }

        override fun isFocusable(): Boolean {
            return false
        }
    }

    companion object {
        private const val serialVersionUID = -8936591064762821423L

        /**
         * Key under which the UI delegate for this component is looked up.
         */
        const val uiClassID: String = "DockingViewTitleBarUI"
    }
}
