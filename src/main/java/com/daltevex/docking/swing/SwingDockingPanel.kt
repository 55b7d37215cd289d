/*
 * A Swing panel that places four docking bars around a central area made of two nested three-part
 * splitters. setupUI builds a 3x3 grid in mainPanel: the west, east, south and north bars go in
 * the edge cells and a layered pane fills the center. updateLayout then puts the primary splitter
 * into that pane and nests the secondary splitter as its middle part. The four DockingContainers
 * become the outer parts of the two splitters, and the orientation flag decides which pair goes
 * where. The client content sits in the middle of the secondary splitter, and dispose tears down
 * the dockables, bars and splitters.
 */
package com.daltevex.docking.swing

import com.intellij.uiDesigner.core.GridConstraints
import com.intellij.uiDesigner.core.GridLayoutManager
import com.intellij.uiDesigner.core.Spacer
import com.daltevex.docking.AttachAnchor
import com.daltevex.docking.Dockable
import com.daltevex.docking.DockingAnchor
import com.daltevex.docking.DockingBar
import com.daltevex.docking.DockingPanel
import com.daltevex.docking.splitter.ThreeComponentsSplitter
import com.daltevex.docking.DockingSplitPane
import java.awt.AWTEvent
import java.awt.Dimension
import java.awt.event.ComponentEvent
import javax.swing.ImageIcon
import javax.swing.JComponent
import javax.swing.JLayeredPane
import javax.swing.JPanel
import javax.swing.OverlayLayout
import javax.swing.SwingUtilities

class SwingDockingPanel @JvmOverloads constructor(private var vertical: Boolean = true) : JPanel(), DockingPanel<JComponent> {
    /**
     * Always a MyLayeredPane once createUIComponents has run; updateLayout casts it to that type
     * to install the primary splitter.
     */
    private var layeredPane: JLayeredPane? = null
    /**
     * The outer splitter is built with the vertical flag and lives inside the layered pane. The
     * inner splitter is built with its negation and becomes the primary splitter's middle part,
     * holding the client component in its own middle.
     */
    private var primarySplitter: ThreeComponentsSplitter<JComponent>? = null
    private var secondarySplitter: ThreeComponentsSplitter<JComponent>? = null
    /**
     * Each bar is built around the matching container panel below. The bar's native component goes
     * in an edge cell of the grid, while the container becomes an outer part of a splitter.
     */
    override var westDockingBar: DockingBar<JComponent>? = null
    override var eastDockingBar: DockingBar<JComponent>? = null
    override var southDockingBar: DockingBar<JComponent>? = null
    override var northDockingBar: DockingBar<JComponent>? = null
    var westContainerPanel: DockingContainer? = null
    var eastContainerPanel: DockingContainer? = null
    var southContainerPanel: DockingContainer? = null
    var northContainerPanel: DockingContainer? = null
    private var mainPanel: JPanel? = null

    /**
     * setupUI must run first, because updateLayout reads the container panels and the layered pane
     * that createUIComponents creates.
     */
    init {
        setupUI()
        updateLayout()
    }

    /**
     * JPanel's constructor calls updateUI before this class's properties are set, so every
     * property read here has to tolerate null.
     */
    override fun updateUI() {
        if (innerComponent != null) {
            SwingUtilities.updateComponentTreeUI(innerComponent!!)
        }

        super.updateUI()

        // Each dockable's component and container is refreshed on its own, so the new look and
        // feel also reaches dockables that are not currently added under this panel.
        val dockingBars = arrayOf(westDockingBar, eastDockingBar, southDockingBar, northDockingBar)
        for (dockingBar in dockingBars) {
            if (dockingBar != null && dockingBar.dockables != null) {
                for (dockable in dockingBar.dockables!!) {
                    val component = dockable?.component as JComponent?
                    if (component != null) {
                        SwingUtilities.updateComponentTreeUI(component)
                    }
                    val container = dockable?.container as JComponent?
                    if (container != null) {
                        SwingUtilities.updateComponentTreeUI(container)
                    }
                }
            }
        }
    }

    /**
     * The containers are created before the bars because each SwingDockingBar is built around its
     * container. The panel itself uses OverlayLayout with mainPanel as its only child.
     */
    private fun createUIComponents() {
        mainPanel = JPanel()
        westContainerPanel = DockingContainer()
        eastContainerPanel = DockingContainer()
        southContainerPanel = DockingContainer()
        northContainerPanel = DockingContainer()
        westDockingBar = SwingDockingBar(westContainerPanel!!, DockingAnchor.LEFT)
        eastDockingBar = SwingDockingBar(eastContainerPanel!!, DockingAnchor.RIGHT)
        southDockingBar = SwingDockingBar(southContainerPanel!!, DockingAnchor.BOTTOM)
        northDockingBar = SwingDockingBar(northContainerPanel!!, DockingAnchor.TOP)
        layeredPane = MyLayeredPane()
        layout = OverlayLayout(this)
        add(mainPanel!!)
        validate()
    }

    /**
     * The xor is true only when the requested orientation differs from the current one, so passing
     * the current value does nothing.
     */
    override fun setOrientation(vertical: Boolean) {
        if (this.vertical.xor(vertical)) {
            this.vertical = vertical
            // Nulling both splitters makes updateLayout build fresh ones in the new orientation
            // instead of carrying over sizes; the inner component is handed to the new ones.
            val inner = innerComponent
            primarySplitter = null
            secondarySplitter = null
            updateLayout()
            // Reassigning through the innerComponent setter also revalidates and repaints the
            // panel. Without it, the new secondary splitter would start with an empty middle.
            innerComponent = inner
        }
    }

    /**
     * Works in three steps: read the sizes and relative-resize flags of any existing splitter,
     * create whichever splitter is missing, then write the saved values back and rewire all six
     * parts. A fresh splitter keeps its own defaults, because its saved locals stay null.
     */
    fun updateLayout() {
        var relativeSize: Boolean? = null
        var relativeSize1: Boolean? = null
        var firstSize: Int? = null
        var lastSize: Int? = null
        var firstSize1: Int? = null
        var lastSize1: Int? = null
        // Holds the client component taken from the old secondary splitter so it can be put back
        // at the wiring step. It stays null when the secondary splitter is newly built.
        var nativeComponent: JComponent? = null

        if (secondarySplitter != null) {
            firstSize = secondarySplitter!!.firstSize
            lastSize = secondarySplitter!!.lastSize
            nativeComponent = secondarySplitter!!.innerComponent
            relativeSize = secondarySplitter!!.isRelativeResize

        } else {
            // Only created when absent, so repeated calls reuse the same splitter and keep its
            // divider positions.
            secondarySplitter = DockingSplitPane(!vertical)
        }
        if (primarySplitter != null) {
            firstSize1 = primarySplitter!!.firstSize
            lastSize1 = primarySplitter!!.lastSize
            relativeSize1 = primarySplitter!!.isRelativeResize
        } else {
            // setComponent removes whatever primary splitter the pane held before, so a rebuild
            // after setOrientation does not stack two splitters.
            primarySplitter = DockingSplitPane(vertical)
            (layeredPane as MyLayeredPane).setComponent(primarySplitter!!.nativeComponent)
        }
        // The relative-resize flags are written back before the first and last sizes.
        if (relativeSize1 != null) {
            primarySplitter!!.isRelativeResize = relativeSize1!!
        }
        if (relativeSize != null) {
            secondarySplitter!!.isRelativeResize = relativeSize!!
        }
        if (firstSize1 != null) {
            primarySplitter!!.setFirstSize(firstSize1!!)
        }
        if (lastSize1 != null) {
            primarySplitter!!.setLastSize(lastSize1!!)
        }
        if (firstSize != null) {
            secondarySplitter!!.setFirstSize(firstSize!!)
        }
        if (lastSize != null) {
            secondarySplitter!!.setLastSize(lastSize!!)
        }
        // Example: with vertical true, the primary splitter holds north, secondary and south, and
        // the secondary holds west, client and east. With vertical false, the primary holds west,
        // secondary and east, and the secondary holds north, client and south.
        if (vertical) {
            secondarySplitter!!.firstComponent = westContainerPanel
            secondarySplitter!!.innerComponent = nativeComponent
            secondarySplitter!!.lastComponent = eastContainerPanel!!
            primarySplitter!!.firstComponent = northContainerPanel
            // This line does the nesting: the whole secondary splitter becomes the middle part of
            // the primary one.
            primarySplitter!!.innerComponent = secondarySplitter!!.nativeComponent
            primarySplitter!!.lastComponent = southContainerPanel
        } else {
            secondarySplitter!!.firstComponent = northContainerPanel
            secondarySplitter!!.innerComponent = nativeComponent
            secondarySplitter!!.lastComponent = southContainerPanel
            primarySplitter!!.firstComponent = westContainerPanel
            primarySplitter!!.innerComponent = secondarySplitter!!.nativeComponent
            primarySplitter!!.lastComponent = eastContainerPanel
        }
        // Divider controls are switched on for both splitters on every call, including after a
        // rebuild.
        secondarySplitter!!.isShowDividerControls = true
        primarySplitter!!.isShowDividerControls = true
    }

    /**
     * The getter reports firstSizeIfVisible, and the setter truncates the Double to an Int, so
     * 120.7 becomes 120. The !! throws once dispose has cleared the splitters.
     */
    override var horizontalFirstDividerSize: Double
        get() {
            val threecomponentssplitter = horizontalSplitter
            return threecomponentssplitter!!.firstSizeIfVisible.toDouble()
        }
        set(size) {
            val threecomponentssplitter = horizontalSplitter
            threecomponentssplitter!!.setFirstSize(size.toInt())
        }

    override var horizontalLastDividerSize: Double
        get() {
            val threecomponentssplitter = horizontalSplitter
            return threecomponentssplitter!!.lastSizeIfVisible.toDouble()
        }
        set(size) {
            val threecomponentssplitter = horizontalSplitter
            threecomponentssplitter!!.setLastSize(size.toInt())
        }

    override var verticalFirstDividerSize: Double
        get() {
            val threecomponentssplitter = verticalSplitter
            return threecomponentssplitter!!.firstSizeIfVisible.toDouble()
        }
        set(size) {
            val threecomponentssplitter = verticalSplitter
            threecomponentssplitter!!.setFirstSize(size.toInt())
        }

    override var verticalLastDividerSize: Double
        get() {
            val threecomponentssplitter = verticalSplitter
            return threecomponentssplitter!!.lastSizeIfVisible.toDouble()
        }
        set(size) {
            val threecomponentssplitter = verticalSplitter
            threecomponentssplitter!!.setLastSize(size.toInt())
        }

    /**
     * Sets relative resizing on whichever splitter is currently the horizontal one, and throws
     * after dispose.
     */
    override fun setHorizontalRelativeSize(relativeResize: Boolean) {
        val threecomponentssplitter = horizontalSplitter
        threecomponentssplitter!!.isRelativeResize = relativeResize
    }

    override fun setVerticalRelativeResize(relativeResize: Boolean) {
        val threecomponentssplitter = verticalSplitter
        threecomponentssplitter!!.isRelativeResize = relativeResize
    }

    /**
     * vertical.xor(true) equals !vertical. A vertical panel therefore uses the secondary splitter
     * as its horizontal splitter, and a horizontal panel uses the primary one.
     */
    private val horizontalSplitter: ThreeComponentsSplitter<JComponent>?
        get() = if (vertical.xor(true)) primarySplitter else secondarySplitter

    /**
     * A vertical panel maps this to the primary splitter, and a horizontal panel maps it to the
     * secondary one, always the opposite of horizontalSplitter.
     */
    private val verticalSplitter: ThreeComponentsSplitter<JComponent>?
        get() = if (!vertical) secondarySplitter else primarySplitter

    /**
     * Returns null while the secondary splitter does not exist, which covers the super
     * constructor's call to updateUI and the time after dispose. The setter requires the splitter
     * to exist.
     */
    override var innerComponent: JComponent?
        get() {
            return if (secondarySplitter != null) {
                secondarySplitter!!.innerComponent as JComponent?
            } else {
                null
            }
        }
        set(component) {
            secondarySplitter!!.innerComponent = component
            revalidate()
            repaint()
        }

    override val nativeComponent: JComponent
        get() = this

    /**
     * Called from init after createUIComponents. The bars and the layered pane must already exist,
     * because they are added here with !!.
     */
    private fun setupUI() {
        createUIComponents()
        // In the 3x3 grid, the center cell (1,1) gets the layered pane with WANT_GROW, so it takes
        // the spare space. The edge cells only CAN_GROW and stay at their bars' size.
        mainPanel!!.layout = GridLayoutManager(3, 3, java.awt.Insets(0, 0, 0, 0), 0, 0)
        mainPanel!!.maximumSize = Dimension(10000, 10000)
        mainPanel!!.minimumSize = Dimension(-1, -1)
        mainPanel!!.isOpaque = false
        mainPanel!!.preferredSize = Dimension(-1, -1)
        val panel1 = JPanel()
        panel1.layout = GridLayoutManager(2, 1, java.awt.Insets(0, 0, 0, 0), 0, 0)
        panel1.isOpaque = false
        // Cell (1,0) stacks the west bar above a spacer that wants to grow vertically, which pins
        // the bar to the top. Dimension(-1, 0) lets the bar's height shrink to zero.
        mainPanel!!.add(panel1, GridConstraints(1, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_GROW or GridConstraints.SIZEPOLICY_CAN_SHRINK, GridConstraints.SIZEPOLICY_CAN_GROW or GridConstraints.SIZEPOLICY_CAN_SHRINK, null, null, null, 0, false))
        (westDockingBar!!.nativeComponent as JComponent).isOpaque = false
        panel1.add(westDockingBar!!.nativeComponent, GridConstraints(0, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_CAN_GROW or GridConstraints.SIZEPOLICY_CAN_SHRINK, GridConstraints.SIZEPOLICY_CAN_GROW or GridConstraints.SIZEPOLICY_CAN_SHRINK, Dimension(-1, 0), null, null, 0, false))
        val spacer1 = Spacer()
        panel1.add(spacer1, GridConstraints(1, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_VERTICAL, GridConstraints.SIZEPOLICY_CAN_SHRINK, GridConstraints.SIZEPOLICY_WANT_GROW, null, null, null, 0, false))
        val panel2 = JPanel()
        panel2.layout = GridLayoutManager(1, 1, java.awt.Insets(0, 0, 0, 0), -1, -1)
        panel2.isOpaque = false
        // The four corner cells, (0,0), (0,2), (2,0) and (2,2), hold empty panels. Two of them
        // have minimum and preferred size 0x0, so the corners add no size of their own.
        mainPanel!!.add(panel2, GridConstraints(2, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_GROW or GridConstraints.SIZEPOLICY_CAN_SHRINK, GridConstraints.SIZEPOLICY_CAN_GROW or GridConstraints.SIZEPOLICY_CAN_SHRINK, Dimension(0, 0), Dimension(0, 0), null, 0, false))
        val panel3 = JPanel()
        panel3.layout = GridLayoutManager(1, 1, java.awt.Insets(0, 0, 0, 0), -1, -1)
        panel3.isOpaque = false
        mainPanel!!.add(panel3, GridConstraints(0, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_GROW or GridConstraints.SIZEPOLICY_CAN_SHRINK, GridConstraints.SIZEPOLICY_CAN_GROW or GridConstraints.SIZEPOLICY_CAN_SHRINK, null, null, null, 0, false))
        val panel4 = JPanel()
        panel4.layout = GridLayoutManager(2, 1, java.awt.Insets(0, 0, 0, 0), 0, 0)
        panel4.isOpaque = false
        // Cell (1,2) mirrors the west side: the east bar sits on top with a growing spacer below.
        mainPanel!!.add(panel4, GridConstraints(1, 2, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_GROW or GridConstraints.SIZEPOLICY_CAN_SHRINK, GridConstraints.SIZEPOLICY_CAN_GROW or GridConstraints.SIZEPOLICY_CAN_SHRINK, null, null, null, 0, false))
        panel4.add(eastDockingBar!!.nativeComponent, GridConstraints(0, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_CAN_GROW or GridConstraints.SIZEPOLICY_CAN_SHRINK, GridConstraints.SIZEPOLICY_CAN_GROW or GridConstraints.SIZEPOLICY_CAN_SHRINK, Dimension(-1, 0), null, null, 0, false))
        val spacer2 = Spacer()
        panel4.add(spacer2, GridConstraints(1, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_VERTICAL, GridConstraints.SIZEPOLICY_CAN_SHRINK, GridConstraints.SIZEPOLICY_WANT_GROW, null, null, null, 0, false))
        val panel5 = JPanel()
        panel5.layout = GridLayoutManager(1, 1, java.awt.Insets(0, 0, 0, 0), -1, -1)
        panel5.isOpaque = false
        mainPanel!!.add(panel5, GridConstraints(0, 2, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_GROW or GridConstraints.SIZEPOLICY_CAN_SHRINK, GridConstraints.SIZEPOLICY_CAN_GROW or GridConstraints.SIZEPOLICY_CAN_SHRINK, null, null, null, 0, false))
        val panel6 = JPanel()
        panel6.layout = GridLayoutManager(1, 1, java.awt.Insets(0, 0, 0, 0), -1, -1)
        panel6.isOpaque = false
        mainPanel!!.add(panel6, GridConstraints(2, 2, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_GROW or GridConstraints.SIZEPOLICY_CAN_SHRINK, GridConstraints.SIZEPOLICY_CAN_GROW or GridConstraints.SIZEPOLICY_CAN_SHRINK, Dimension(0, 0), Dimension(0, 0), null, 0, false))
        val panel7 = JPanel()
        panel7.layout = GridLayoutManager(1, 2, java.awt.Insets(0, 0, 0, 0), 0, 0)
        panel7.isOpaque = false
        // Cell (2,1) lays out the south bar and a horizontal spacer side by side, which pushes the
        // bar to the left. Dimension(0, -1) lets its width shrink to zero.
        mainPanel!!.add(panel7, GridConstraints(2, 1, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_GROW or GridConstraints.SIZEPOLICY_CAN_SHRINK, GridConstraints.SIZEPOLICY_CAN_GROW or GridConstraints.SIZEPOLICY_CAN_SHRINK, null, null, null, 0, false))
        panel7.add(southDockingBar!!.nativeComponent, GridConstraints(0, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_CAN_GROW or GridConstraints.SIZEPOLICY_CAN_SHRINK, GridConstraints.SIZEPOLICY_CAN_GROW or GridConstraints.SIZEPOLICY_CAN_SHRINK, Dimension(0, -1), null, null, 0, false))
        val spacer3 = Spacer()
        panel7.add(spacer3, GridConstraints(0, 1, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_WANT_GROW, GridConstraints.SIZEPOLICY_CAN_SHRINK, null, null, null, 0, false))
        layeredPane!!.alignmentX = 0.5f
        mainPanel!!.add(layeredPane!!, GridConstraints(1, 1, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_WANT_GROW or GridConstraints.SIZEPOLICY_CAN_SHRINK, GridConstraints.SIZEPOLICY_WANT_GROW or GridConstraints.SIZEPOLICY_CAN_SHRINK, null, null, null, 0, false))
        val panel8 = JPanel()
        panel8.layout = GridLayoutManager(1, 2, java.awt.Insets(0, 0, 0, 0), -1, -1)
        panel8.isOpaque = true
        // Cell (0,1) gives the north bar the same left-pinned layout as the south bar.
        mainPanel!!.add(panel8, GridConstraints(0, 1, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_GROW or GridConstraints.SIZEPOLICY_CAN_SHRINK, GridConstraints.SIZEPOLICY_CAN_GROW or GridConstraints.SIZEPOLICY_CAN_SHRINK, null, null, null, 0, false))
        panel8.add(northDockingBar!!.nativeComponent, GridConstraints(0, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_CAN_GROW or GridConstraints.SIZEPOLICY_CAN_SHRINK, GridConstraints.SIZEPOLICY_CAN_GROW or GridConstraints.SIZEPOLICY_CAN_SHRINK, Dimension(0, -1), null, null, 0, false))
        val spacer4 = Spacer()
        panel8.add(spacer4, GridConstraints(0, 1, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_WANT_GROW, GridConstraints.SIZEPOLICY_CAN_SHRINK, null, null, null, 0, false))
    }

    /** @noinspection ALL
     */
    val rootComponent: JComponent?
        get() = mainPanel

    /** @noinspection ALL
     */
    fun getMyLayeredPane(): JComponent? {
        return layeredPane
    }

    /**
     * For each bar, every dockable is disposed before the bar itself, and then the bar field is
     * nulled, so a second call skips the bars. Each bar's dockables list must be non-null here.
     * After this call, the divider, resize and innerComponent setters throw.
     */
    override fun dispose() {
        if (westDockingBar != null) {
            for (dockable in westDockingBar!!.dockables!!) {
                dockable!!.dispose()
            }
            westDockingBar!!.dispose()
            westDockingBar = null
        }
        if (eastDockingBar != null) {
            for (dockable in eastDockingBar!!.dockables!!) {
                dockable!!.dispose()
            }
            eastDockingBar!!.dispose()
            eastDockingBar = null
        }
        if (southDockingBar != null) {
            for (dockable in southDockingBar!!.dockables!!) {
                dockable!!.dispose()
            }
            southDockingBar!!.dispose()
            southDockingBar = null
        }
        if (northDockingBar != null) {
            for (dockable in northDockingBar!!.dockables!!) {
                dockable!!.dispose()
            }
            northDockingBar!!.dispose()
            northDockingBar = null
        }
        layeredPane = null
        primarySplitter = null
        secondarySplitter = null
        mainPanel = null
    }

    /**
     * The cast to ImageIcon? makes the call pick the icon overload rather than the iconUrl String
     * overload, which would otherwise be ambiguous for a bare null.
     */
    override fun createNakedDockable(component: JComponent, title: String?): Dockable<JComponent> {
        return createNakedDockable(component, title, null as ImageIcon?)
    }

    /**
     * Hands the icon URL string straight to SwingNakedDockable without loading anything here.
     */
    override fun createNakedDockable(component: JComponent, title: String?, iconUrl: String?): Dockable<JComponent> {
        return SwingNakedDockable(component, title, iconUrl)
    }

    /**
     * Same null cast as above, picking the ImageIcon overload of the decorated factory.
     */
    override fun createDecoratedDockable(component: JComponent, title: String?): Dockable<JComponent> {
        return createDecoratedDockable(component, title, null as ImageIcon?)
    }

    override fun createDecoratedDockable(component: JComponent, shortTitle: String?, title: String?, description: String?): Dockable<JComponent> {
        return createDecoratedDockable(component, shortTitle, title, description, null as ImageIcon?)
    }

    fun createNakedDockable(component: JComponent, title: String?, icon: ImageIcon?): Dockable<JComponent> {
        return SwingNakedDockable(component, title, icon)
    }

    /**
     * Decorated dockables wrap the component in SwingDockable, while naked ones use
     * SwingNakedDockable. Unlike the naked overload, this one accepts a null component.
     */
    fun createDecoratedDockable(component: JComponent?, title: String?, icon: ImageIcon?): Dockable<JComponent> {
        return SwingDockable(component, title, icon)
    }

    fun createDecoratedDockable(component: JComponent?, shortTitle: String?, title: String?, description: String?, icon: ImageIcon?): Dockable<JComponent> {
        return SwingDockable(component, shortTitle, title, description, icon)
    }

    /**
     * Each edge anchor routes the dockable to the matching bar. CENTER does not use a bar: it
     * replaces the middle content with the dockable's component through the innerComponent setter.
     * A null anchor, or a null dockable for the handled anchors, throws through !!.
     */
    override fun attach(dockable: Dockable<JComponent>?, anchor: AttachAnchor?) {
        when (anchor!!) {
            AttachAnchor.TOP -> {
                northDockingBar!!.attach(dockable!!)
            }

            AttachAnchor.BOTTOM -> {
                southDockingBar!!.attach(dockable!!)
            }

            AttachAnchor.LEFT -> {
                westDockingBar!!.attach(dockable!!)
            }

            AttachAnchor.RIGHT -> {
                eastDockingBar!!.attach(dockable!!)
            }

            AttachAnchor.CENTER ->
                innerComponent = dockable!!.component

            else -> {
            }
        }
    }

    /**
     * A layered pane that keeps one component, the primary splitter, in the default layer and
     * stretches it to the pane's full size.
     */
    private inner class MyLayeredPane(
    ) : JLayeredPane() {
        var jComponent: JComponent? = null

        init {
            isOpaque = false
            // Enabling component events lets processComponentEvent receive resize events without
            // registering a listener.
            enableEvents(AWTEvent.COMPONENT_EVENT_MASK)
        }

        /**
         * Resize events are handled here and not passed to super, so ComponentListeners on this
         * pane do not see them. Every other component event goes through the normal path.
         */
        override fun processComponentEvent(componentevent: ComponentEvent) {
            if (ComponentEvent.COMPONENT_RESIZED == componentevent.id) {
                val i = width
                val j = height
                if ((i < 0) || (j < 0)) {
                    return
                }
                // Every component in the default layer is sized to fill the pane, because
                // JLayeredPane has no layout manager that would size them.
                val components = getComponentsInLayer(JLayeredPane.DEFAULT_LAYER)
                for (component in components) {
                    component.setBounds(0, 0, width, height)
                }
                validate()
                repaint()
            } else {
                super.processComponentEvent(componentevent)
            }
        }

        /** @noinspection ALL
         */
        fun setComponent(jcomponent: JComponent) {
            // Removes the previously installed component so the pane holds only one in the default
            // layer. The new bounds use the current size, which may still be 0x0 until the next
            // resize event corrects it.
            if (jComponent != null) {
                remove(jComponent!!)
            }
            add(jcomponent, DEFAULT_LAYER)
            jcomponent.setBounds(0, 0, width, height)
            jComponent = jcomponent
            validate()
        }
    }
}
