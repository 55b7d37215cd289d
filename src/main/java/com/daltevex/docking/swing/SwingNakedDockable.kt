package com.daltevex.docking.swing

import com.daltevex.docking.NakedDockable
import javax.swing.ImageIcon
import javax.swing.JComponent

/**
 * A naked dockable with an optional icon. The icon is either loaded from a class-path resource
 * name or passed in directly.
 */
class SwingNakedDockable : NakedDockable<JComponent>, IconDockable<JComponent> {

    override var icon: ImageIcon? = null

    /**
     * A null component or title throws NullPointerException because of !!. The icon path is looked
     * up through the system class loader.
     */
    constructor(component: JComponent?, title: String?, iconUrl: String?) : super(component!!, title!!, iconUrl) {

        if (iconUrl != null) {
            val url = ClassLoader.getSystemResource(iconUrl)
            this.icon = ImageIcon(url)
        } else {
            icon = null
        }
    }

    constructor(component: JComponent?, title: String?, icon: ImageIcon?) : super(component!!, title!!) {
        this.icon = icon
    }
}
