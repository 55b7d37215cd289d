package com.daltevex.docking.swing

import java.awt.BorderLayout
import java.awt.Container
import javax.swing.Icon
import javax.swing.JComponent

/**
 * A title bar over a content pane. Its docking state lives in a DockableComponentWrapper, which
 * fires the state's property changes on this view.
 */
class DockingView(id: String, title: String?, tabText: String?) : JComponent() {

    private val delegate = DockableComponentWrapper(this, id, tabText, false)

    private val contentPane = DockingViewContentPane()

    val titlebar: DockingViewTitleBar? = DockingViewTitleBar(title)

    /**
     * Whether the content pane UI paints its background under the content.
     */
    var paintContentPaneBackground: Boolean = true

    init {
        layout = BorderLayout()
        titlebar!!.setView(this)
        add(titlebar, BorderLayout.NORTH)
        add(contentPane, BorderLayout.CENTER)
    }

    var title: String?
        get() = titlebar!!.getTitleText()
        set(value) = titlebar!!.setTitleText(value)

    var icon: Icon? = null
        set(value) {
            field = value
            titlebar!!.setTitleIcon(value)
        }

    /**
     * The title bar paints as active while this is true.
     */
    var isActive: Boolean
        get() = delegate.isActive()
        set(value) = delegate.setActive(value)

    /**
     * Replaces what the content pane shows; null leaves it empty.
     */
    fun setContentPane(content: Container?) {
        contentPane.removeAll()
        if (content != null) {
            contentPane.add(content)
        }
        contentPane.revalidate()
        contentPane.repaint()
    }
}
