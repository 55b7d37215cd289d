/*
 * Starts a demo window with a docking panel whose inner area and four side bars hold coloured
 * labels. Each dockable comes from createDecoratedDockable wrapping a label from createContent;
 * the white one becomes the inner component and the others are attached to the west, east, south
 * and north bars. A menu item passes its checked state to the panel's setOrientation. The panel's
 * native component is then placed below the menu bar as the window's centre.
 */
package com.daltevex.docking.javafx

import javafx.application.Application
import javafx.scene.Node
import javafx.scene.Scene
import javafx.scene.control.CheckMenuItem
import javafx.scene.control.Label
import javafx.scene.control.Menu
import javafx.scene.control.MenuBar
import javafx.scene.layout.Background
import javafx.scene.layout.BackgroundFill
import javafx.scene.layout.BorderPane
import javafx.scene.paint.Color
import javafx.stage.Stage

class JavaFXDockingDemo : Application() {

    @Throws(Exception::class)
    override fun start(frame: Stage) {
        frame.title = "Docking Demo"
        frame.width = 1000.0
        frame.height = 700.0
        // The window is shown before its scene is set.
        frame.show()

        val docking = JavaFXDockingPanel()

        var comp = createContent(Color.WHITE)
        // Only the component of this dockable is used, so Zero is attached to no bar.
        docking.innerComponent = docking.createDecoratedDockable(comp, "Zero", null).component
        // West holds four dockables; east, south and north hold two each.
        docking.westDockingBar!!.attach(docking.createDecoratedDockable(createContent(Color.RED), "One", null))
        docking.westDockingBar!!.attach(docking.createDecoratedDockable(createContent(Color.GREEN), "Two", null))
        docking.westDockingBar!!.attach(docking.createDecoratedDockable(createContent(Color.BLUE), "Three", null))
        docking.westDockingBar!!.attach(docking.createDecoratedDockable(createContent(Color.PINK), "Four", null))
        docking.eastDockingBar!!.attach(docking.createDecoratedDockable(createContent(Color.CYAN), "Five", null))
        docking.eastDockingBar!!.attach(docking.createDecoratedDockable(createContent(Color.MAGENTA), "Six", null))
        docking.southDockingBar!!.attach(docking.createDecoratedDockable(createContent(Color.YELLOW), "Seven", null))
        docking.southDockingBar!!.attach(docking.createDecoratedDockable(createContent(Color.ORANGE), "Eight", null))
        docking.northDockingBar!!.attach(docking.createDecoratedDockable(createContent(Color.BEIGE), "Nine", null))
        docking.northDockingBar!!.attach(docking.createDecoratedDockable(createContent(Color.DARKVIOLET), "Ten", null))

        val menuBar = MenuBar()
        // On platforms with a native menu bar, the menus move there instead of the window.
        menuBar.isUseSystemMenuBar = true
        val fileMenu = Menu("File")
        menuBar.menus.add(fileMenu)
        val optionsMenu = Menu("Options")
        val verticalOrientation = CheckMenuItem("Vertical")
        verticalOrientation.isSelected = true
        optionsMenu.items.add(verticalOrientation)
        // The item starts checked, and each toggle sends its new checked state.
        verticalOrientation.setOnAction { e -> docking.setOrientation(verticalOrientation.isSelected()) }

        menuBar.menus.add(optionsMenu)

        val root = BorderPane()
        val scene = Scene(root)
        frame.scene = scene
        root.top = menuBar
        root.center = docking.nativeComponent
    }

    /**
     * Makes a label named after its colour, filled with that colour.
     */
    fun createContent(color: Color): Node {
        val comp = Label()
        comp.text = color.toString()
        // Huge preferred and unbounded maximum sizes let the label fill whatever area it gets.
        comp.setPrefSize(java.lang.Double.MAX_VALUE, java.lang.Double.MAX_VALUE)
        comp.setMaxSize(Double.POSITIVE_INFINITY, Double.POSITIVE_INFINITY)
        // Null radii and insets mean square corners that fill the whole label.
        comp.background = Background(BackgroundFill(color, null, null));
        return comp
    }

    companion object {

        /**
         * @param args the command line arguments
         */
        @JvmStatic
        fun main(args: Array<String>) {
            // JavaFX creates the application instance and calls start on its application thread.
            Application.launch(JavaFXDockingDemo::class.java, *args)
        }
    }

}
