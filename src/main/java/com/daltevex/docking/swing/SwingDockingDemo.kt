/*
 * Builds and shows a demo window. main queues the constructor with invokeLater, and the
 * constructor asks SwingDockingFactory for a docking panel. It puts a white dockable in the
 * centre, two to four coloured ones on each of the four bars, and adds an Options menu whose
 * Vertical check box switches the panel's orientation. It then sets the divider sizes, adds the
 * panel's native component to the frame and shows it. Each dockable's content is an opaque label
 * filled with its colour.
 */
package com.daltevex.docking.swing

import java.awt.Color
import javax.swing.JCheckBoxMenuItem
import javax.swing.JComponent
import javax.swing.JFrame
import javax.swing.JLabel
import javax.swing.JMenu
import javax.swing.JMenuBar
import javax.swing.SwingUtilities

/**
 * The Swing panel with a centre and coloured dockables on all four bars.
 */
class SwingDockingDemo {

    val frame = JFrame("Docking Demo")

    init {
        frame.setSize(1000, 700)
        // Closing the window disposes the frame instead of calling System.exit; the JVM ends once
        // no other window or non-daemon thread keeps it running.
        frame.defaultCloseOperation = JFrame.DISPOSE_ON_CLOSE

        val docking = SwingDockingFactory.instance.createDockingPanel(true)

        // The centre takes the decorated dockable's component, while the bars below take the
        // dockables themselves. Each !! throws NullPointerException if the factory returns no
        // dockable or a bar is null.
        docking.innerComponent = docking.createDecoratedDockable(createContent(Color.WHITE), "Zero")!!.component
        docking.westDockingBar!!.attach(docking.createDecoratedDockable(createContent(Color.RED), "One")!!)
        docking.westDockingBar!!.attach(docking.createDecoratedDockable(createContent(Color.GREEN), "Two")!!)
        docking.westDockingBar!!.attach(docking.createDecoratedDockable(createContent(Color.BLUE), "Three")!!)
        docking.westDockingBar!!.attach(docking.createDecoratedDockable(createContent(Color.PINK), "Four")!!)
        docking.eastDockingBar!!.attach(docking.createDecoratedDockable(createContent(Color.CYAN), "Five")!!)
        docking.eastDockingBar!!.attach(docking.createDecoratedDockable(createContent(Color.MAGENTA), "Six")!!)
        docking.southDockingBar!!.attach(docking.createDecoratedDockable(createContent(Color.YELLOW), "Seven")!!)
        docking.southDockingBar!!.attach(docking.createDecoratedDockable(createContent(Color.ORANGE), "Eight")!!)
        docking.northDockingBar!!.attach(docking.createDecoratedDockable(createContent(BEIGE), "Nine")!!)
        docking.northDockingBar!!.attach(docking.createDecoratedDockable(createContent(DARK_VIOLET), "Ten")!!)

        val menuBar = JMenuBar()
        menuBar.add(JMenu("File"))
        val optionsMenu = JMenu("Options")
        // Starts checked.
        val verticalOrientation = JCheckBoxMenuItem("Vertical", true)
        optionsMenu.add(verticalOrientation)
        // Each toggle passes the new selection to the panel as the vertical flag.
        verticalOrientation.addActionListener { docking.setOrientation(verticalOrientation.isSelected) }
        menuBar.add(optionsMenu)

        docking.horizontalFirstDividerSize = 250.0
        docking.horizontalLastDividerSize = 300.0
        docking.verticalFirstDividerSize = 100.0
        docking.verticalLastDividerSize = 300.0

        frame.jMenuBar = menuBar
        // The panel's nativeComponent goes into the frame, not the panel object itself.
        frame.contentPane.add(docking.nativeComponent)
        // Shown last, so the frame first appears with its menu, content and divider sizes already
        // in place.
        frame.isVisible = true
    }

    /**
     * A label filled with the colour and naming it.
     */
    fun createContent(color: Color): JComponent {
        // The label text is Color.toString, for red java.awt.Color[r=255,g=0,b=0].
        val label = JLabel(color.toString())
        // A JLabel paints its background only when it is opaque.
        label.isOpaque = true
        label.background = color
        return label
    }

    companion object {
        /**
         * These two colours have no constant in Color, so they are built from RGB.
         */
        private val BEIGE = Color(245, 245, 220)
        private val DARK_VIOLET = Color(148, 0, 211)

        @JvmStatic
        fun main(args: Array<String>) {
            // invokeLater keeps all Swing construction on the event dispatch thread.
            SwingUtilities.invokeLater { SwingDockingDemo() }
        }
    }
}
