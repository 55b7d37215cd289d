/*
 * A plain panel that is hidden from the moment it is created.
 */
package com.daltevex.docking.swing

import javax.swing.JPanel

class DockingContainer : JPanel() {
    init {
        setVisible(false)
    }
}
