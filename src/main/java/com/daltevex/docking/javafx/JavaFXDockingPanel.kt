/*
 * Keeps four side containers and one inner component laid out in two nested splitters, and
 * rebuilds both splitters whenever the orientation changes. The divider size properties go to
 * whichever splitter currently runs horizontally or vertically, so callers never need to know
 * which one is outer. Each Splitter keeps its end sizes in pixels, turns them into SplitPane
 * divider fractions on every change of length, items or size, and reads dragged dividers back into
 * pixels. Hiding a container removes it from its pane, and showing it puts it back at its stored
 * size.
 */
package com.daltevex.docking.javafx

import com.daltevex.docking.AttachAnchor
import com.daltevex.docking.Dockable
import com.daltevex.docking.DockingAnchor
import com.daltevex.docking.DockingBar
import com.daltevex.docking.DockingPanel
import com.daltevex.docking.NakedDockable
import com.daltevex.docking.splitter.ThreeComponentsSplitter
import javafx.beans.value.ChangeListener
import javafx.geometry.Orientation
import javafx.scene.Node
import javafx.scene.control.SplitPane
import javafx.scene.layout.ColumnConstraints
import javafx.scene.layout.GridPane
import javafx.scene.layout.Priority
import javafx.scene.layout.Region
import javafx.scene.layout.RowConstraints

/**
 * The JavaFX docking panel: a 3x3 grid with the bars' toolbars on the edges, a corner in each
 * corner and, in the middle, two splitters holding the side containers around the inner
 * component. With vertical true the outer splitter holds north and south.
 */
class JavaFXDockingPanel @JvmOverloads constructor(private var vertical: Boolean = true) : DockingPanel<Node> {
    /**
     * The containers outlive orientation changes: each bar gets one here, and updateLayout only
     * moves them between splitters.
     */
    private val westContainer = DockingContainer()
    private val eastContainer = DockingContainer()
    private val southContainer = DockingContainer()
    private val northContainer = DockingContainer()
    /**
     * Declared var so dispose can clear them; each bar's nativeComponent is what init places on a
     * grid edge.
     */
    override var westDockingBar: DockingBar<Node>? = JavaFXDockingBar(westContainer, DockingAnchor.LEFT)
    override var eastDockingBar: DockingBar<Node>? = JavaFXDockingBar(eastContainer, DockingAnchor.RIGHT)
    override var southDockingBar: DockingBar<Node>? = JavaFXDockingBar(southContainer, DockingAnchor.BOTTOM)
    override var northDockingBar: DockingBar<Node>? = JavaFXDockingBar(northContainer, DockingAnchor.TOP)
    /**
     * updateLayout, run at the end of init, replaces both before the grid holds either; on that
     * first call they only supply a null innerComponent.
     */
    private var primarySplitter = Splitter(vertical)
    private var secondarySplitter = Splitter(!vertical)
    private val grid = GridPane()

    init {
        grid.add(westDockingBar!!.nativeComponent, 0, 1)
        grid.add(eastDockingBar!!.nativeComponent, 2, 1)
        grid.add(northDockingBar!!.nativeComponent, 1, 0)
        grid.add(southDockingBar!!.nativeComponent, 1, 2)
        // GridPane.add takes column then row, so these four pairs are the grid's corners.
        for ((column, row) in listOf(0 to 0, 2 to 0, 0 to 2, 2 to 2)) {
            grid.add(JavaFXDockingCorner(), column, row)
        }
        // The edges keep their toolbars' size; the middle takes the rest.
        grid.columnConstraints.addAll(ColumnConstraints().apply { minWidth = Region.USE_PREF_SIZE },
            ColumnConstraints().apply { hgrow = Priority.ALWAYS }, ColumnConstraints().apply { minWidth = Region.USE_PREF_SIZE })
        grid.rowConstraints.addAll(RowConstraints().apply { minHeight = Region.USE_PREF_SIZE },
            RowConstraints().apply { vgrow = Priority.ALWAYS }, RowConstraints().apply { minHeight = Region.USE_PREF_SIZE })
        // Runs last, once the edges and constraints exist; on this first call the old primary
        // splitter is not in the grid yet, so removing it does nothing.
        updateLayout()
    }

    override val nativeComponent: Node
        get() = grid

    /**
     * Fills fresh splitters for the current orientation and puts the outer one in the middle of
     * the grid; the old ones let go of the containers and the inner component is handed over.
     */
    private fun updateLayout() {
        // Read before the old splitters are cleared, because setting innerComponent to null erases
        // it; this carries the inner component into the new layout.
        val inner = secondarySplitter.innerComponent
        // Clearing through the setters takes the visibility listeners off the containers and
        // empties each old SplitPane, so no container stays in an old pane and no discarded
        // splitter still reacts to it.
        for (old in listOf(primarySplitter, secondarySplitter)) {
            old.firstComponent = null
            old.innerComponent = null
            old.lastComponent = null
        }
        grid.children.remove(primarySplitter.nativeComponent)
        // Fresh splitters start with 200 pixel ends and relative resize on, so sizes and
        // relative-resize settings made before an orientation change do not carry over.
        primarySplitter = Splitter(vertical)
        secondarySplitter = Splitter(!vertical)
        // With vertical true the inner splitter runs horizontally with west, inner and east; with
        // false it runs vertically with north, inner and south.
        secondarySplitter.firstComponent = if (vertical) westContainer else northContainer
        secondarySplitter.innerComponent = inner
        secondarySplitter.lastComponent = if (vertical) eastContainer else southContainer
        primarySplitter.firstComponent = if (vertical) northContainer else westContainer
        primarySplitter.innerComponent = secondarySplitter.nativeComponent
        primarySplitter.lastComponent = if (vertical) southContainer else eastContainer
        grid.add(primarySplitter.nativeComponent, 1, 1)
    }

    override fun setOrientation(vertical: Boolean) {
        // An unchanged orientation rebuilds nothing, so the dividers keep their sizes.
        if (this.vertical != vertical) {
            this.vertical = vertical
            updateLayout()
        }
    }

    /**
     * Splitter(vertical) gives the primary splitter a vertical pane, so the horizontal one is the
     * secondary splitter when vertical is true and the primary otherwise.
     */
    private val horizontalSplitter: Splitter
        get() = if (vertical) secondarySplitter else primarySplitter

    private val verticalSplitter: Splitter
        get() = if (vertical) primarySplitter else secondarySplitter

    /**
     * Reads 0 while the side's container is hidden or absent. Writing truncates to whole pixels,
     * so 150.7 stores 150, and a size written while the container is hidden takes effect once it
     * shows.
     */
    override var horizontalFirstDividerSize: Double
        get() = horizontalSplitter.firstSizeIfVisible.toDouble()
        set(size) = horizontalSplitter.setFirstSize(size.toInt())

    override var horizontalLastDividerSize: Double
        get() = horizontalSplitter.lastSizeIfVisible.toDouble()
        set(size) = horizontalSplitter.setLastSize(size.toInt())

    override var verticalFirstDividerSize: Double
        get() = verticalSplitter.firstSizeIfVisible.toDouble()
        set(size) = verticalSplitter.setFirstSize(size.toInt())

    override var verticalLastDividerSize: Double
        get() = verticalSplitter.lastSizeIfVisible.toDouble()
        set(size) = verticalSplitter.setLastSize(size.toInt())

    override fun setHorizontalRelativeSize(relativeResize: Boolean) {
        horizontalSplitter.isRelativeResize = relativeResize
    }

    override fun setVerticalRelativeResize(relativeResize: Boolean) {
        verticalSplitter.isRelativeResize = relativeResize
    }

    /**
     * The inner component lives in the secondary splitter; setting it rebuilds that splitter's
     * items.
     */
    override var innerComponent: Node?
        get() = secondarySplitter.innerComponent
        set(component) {
            secondarySplitter.innerComponent = component
        }

    /**
     * title!! throws NullPointerException on a null title, while the decorated versions pass a
     * null title on.
     */
    override fun createNakedDockable(component: Node, title: String?): Dockable<Node> {
        return NakedDockable(component, title!!)
    }

    override fun createNakedDockable(component: Node, title: String?, icon: String?): Dockable<Node> {
        return NakedDockable(component, title!!, icon)
    }

    override fun createDecoratedDockable(component: Node, title: String?): Dockable<Node> {
        return JavaFXDockable(component, title, null)
    }

    override fun createDecoratedDockable(component: Node, shortTitle: String?, title: String?, description: String?): Dockable<Node> {
        return JavaFXDockable(component, shortTitle, title, description, null)
    }

    /**
     * This overload is not part of DockingPanel, so callers can reach it only through this class's
     * type.
     */
    fun createDecoratedDockable(component: Node, title: String?, iconUrl: String?): Dockable<Node> {
        return JavaFXDockable(component, title, iconUrl)
    }

    /**
     * A null anchor or a null dockable throws NullPointerException.
     */
    override fun attach(dockable: Dockable<Node>?, anchor: AttachAnchor?) {
        when (anchor!!) {
            AttachAnchor.TOP -> northDockingBar!!.attach(dockable!!)
            AttachAnchor.BOTTOM -> southDockingBar!!.attach(dockable!!)
            AttachAnchor.LEFT -> westDockingBar!!.attach(dockable!!)
            AttachAnchor.RIGHT -> eastDockingBar!!.attach(dockable!!)
            // CENTER goes to no bar, so no bar's attach sets the dockable's dockingBar; a dockable
            // whose component is null clears the inner component.
            AttachAnchor.CENTER -> innerComponent = dockable!!.component
        }
    }

    /**
     * Disposes every dockable, then its bar; a second call finds no bars left.
     */
    override fun dispose() {
        // listOfNotNull skips bars that are already cleared, so a second call does nothing;
        // dockables!! throws if a bar reports a null list.
        for (bar in listOfNotNull(westDockingBar, eastDockingBar, southDockingBar, northDockingBar)) {
            for (dockable in bar.dockables!!) {
                dockable.dispose()
            }
            bar.dispose()
        }
        // After this, attach to any side throws NullPointerException, while the grid, the
        // splitters and the inner component remain.
        westDockingBar = null
        eastDockingBar = null
        southDockingBar = null
        northDockingBar = null
    }

    /**
     * A SplitPane with the first and last components at sizes in pixels. A hidden first or last
     * component is taken out, so it takes no room. On a resize the sizes scale with the length
     * while relative resize is on, and stay otherwise.
     */
    private class Splitter(private val vertical: Boolean) : ThreeComponentsSplitter<Node> {
        private val pane = SplitPane()
        /**
         * End sizes in pixels, kept even while the component is hidden; they stay 200 until set,
         * dragged or scaled.
         */
        private var first = 200
        private var last = 200
        /**
         * True only while place moves the dividers, so the position listeners ignore those moves
         * and only drags change first and last.
         */
        private var placing = false
        /**
         * One shared instance, so each setter removes exactly the listener it added to a
         * component's visibleProperty.
         */
        private val visibility = ChangeListener<Boolean> { _, _, _ -> update() }

        override val nativeComponent: Node
            get() = pane

        /**
         * Moves the visibility listener from the old component to the new one, so hiding or
         * showing the current component reruns update.
         */
        override var firstComponent: Node? = null
            set(component) {
                field?.visibleProperty()?.removeListener(visibility)
                field = component
                component?.visibleProperty()?.addListener(visibility)
                update()
            }

        /**
         * The inner component gets no visibility listener and stays in the pane even when hidden.
         */
        override var innerComponent: Node? = null
            set(component) {
                field = component
                update()
            }

        override var lastComponent: Node? = null
            set(component) {
                field?.visibleProperty()?.removeListener(visibility)
                field = component
                component?.visibleProperty()?.addListener(visibility)
                update()
            }

        override val firstSize: Int
            get() = first

        override val lastSize: Int
            get() = last

        /**
         * A null or hidden component gives 0, which the panel's divider size getters report.
         */
        override val firstSizeIfVisible: Int
            get() = if (firstComponent?.isVisible == true) first else 0

        override val lastSizeIfVisible: Int
            get() = if (lastComponent?.isVisible == true) last else 0

        override var isRelativeResize = true

        /** JavaFX's dividers have no controls to show. */
        override var isShowDividerControls = false

        init {
            pane.orientation = if (vertical) Orientation.VERTICAL else Orientation.HORIZONTAL
            // The room comes from the grid, not from what the components would like.
            pane.setPrefSize(0.0, 0.0)
            val length = if (vertical) pane.heightProperty() else pane.widthProperty()
            // With relative resize on, a width going from 800 to 1000 turns first 200 into 200 *
            // 1000 / 800 = 250, and toInt truncates any fraction. An old length of 0, as on the
            // first layout, skips the scaling and so avoids dividing by zero.
            length.addListener { _, old, new ->
                if (isRelativeResize && old.toDouble() > 0) {
                    first = (first * new.toDouble() / old.toDouble()).toInt()
                    last = (last * new.toDouble() / old.toDouble()).toInt()
                }
                // Runs with or without scaling, so fixed sizes are placed again as fractions of
                // the new length.
                place()
            }
        }

        override fun setFirstSize(size: Int) {
            first = size
            place()
        }

        override fun setLastSize(size: Int) {
            last = size
            place()
        }

        private val length: Double
            get() = if (vertical) pane.height else pane.width

        private fun shown(component: Node?) = component != null && component.isVisible

        /**
         * Puts in the visible components and follows the dividers, so a dragged divider sets the
         * size of its side.
         */
        private fun update() {
            // A hidden or null end is left out, so SplitPane has one divider fewer; the inner
            // component is included whenever it is not null.
            pane.items.setAll(listOfNotNull(firstComponent?.takeIf { shown(it) }, innerComponent, lastComponent?.takeIf { shown(it) }))
            val dividers = pane.dividers
            // With the first end shown, the first divider follows it: position 0.25 at length 800
            // stores first as 200.
            if (shown(firstComponent) && dividers.isNotEmpty()) {
                dividers.first().positionProperty().addListener { _, _, position ->
                    if (!placing && length > 0) first = Math.round(position.toDouble() * length).toInt()
                }
            }
            // The count check keeps the last listener off the divider the first end already uses.
            // With both ends shown but no inner component there is only one divider, so the last
            // end gets no listener. Position 0.75 at length 800 stores last as (1 - 0.75) * 800 =
            // 200.
            if (shown(lastComponent) && dividers.size > (if (shown(firstComponent)) 1 else 0)) {
                dividers.last().positionProperty().addListener { _, _, position ->
                    if (!placing && length > 0) last = Math.round((1 - position.toDouble()) * length).toInt()
                }
            }
            // Places the dividers for the new items from the stored sizes.
            place()
        }

        private fun place() {
            val length = length
            // Until the pane has a length nothing is placed; the length listener calls place once
            // it gets one.
            if (length <= 0) return
            val positions = ArrayList<Double>()
            // Fractions of the length: at 1000 pixels, first 200 and last 300 give 0.2 and 0.7.
            // With the first end hidden, the last end's fraction is the only one and goes to the
            // only divider.
            if (shown(firstComponent)) positions.add(first / length)
            if (shown(lastComponent)) positions.add((length - last) / length)
            // Set around the call so the listeners added in update do not read these moves back
            // into first and last.
            placing = true
            pane.setDividerPositions(*positions.toDoubleArray())
            placing = false
        }
    }
}
