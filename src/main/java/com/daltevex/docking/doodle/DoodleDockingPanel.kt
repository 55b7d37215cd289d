/*
 * Arranges four docking bars around a central view using two nested three-part splitters inside a
 * root view. The outer splitter runs along the orientation axis and holds one pair of edge
 * containers around the inner splitter. The inner splitter holds the other pair around the central
 * component. The root forwards its size to the outer splitter. Changing orientation rebuilds both
 * splitters but carries the central component over. Divider sizes are routed to whichever splitter
 * lays out that axis.
 */
package com.daltevex.docking.doodle

import com.daltevex.docking.AttachAnchor
import com.daltevex.docking.Dockable
import com.daltevex.docking.DockingAnchor
import com.daltevex.docking.DockingBar
import com.daltevex.docking.DockingPanel
import com.daltevex.docking.NakedDockable
import com.daltevex.docking.splitter.ThreeComponentsSplitter
import io.nacular.doodle.core.View

/**
 * DockingPanel over Doodle Views. DoodleDockingFactory creates one per createDockingPanel call and
 * passes that call's orientation flag.
 */
class DoodleDockingPanel(private var vertical: Boolean) : DockingPanel<View> {
    /**
     * These containers outlive every splitter rebuild. The bars are built over them, so docked
     * content stays put when the splitters are replaced.
     */
    private val westContainer = DoodleDockingContainer()
    private val eastContainer = DoodleDockingContainer()
    private val southContainer = DoodleDockingContainer()
    private val northContainer = DoodleDockingContainer()
    /**
     * These placeholders are replaced by updateLayout during init. The outer splitter runs along
     * the orientation axis and the inner one runs across it.
     */
    private var primarySplitter = Splitter(vertical)
    private var secondarySplitter = Splitter(!vertical)

    /** The root passes its size on to the outer splitter. */
    private val root = object : View() {
        override var width: Double
            get() = super.width
            set(value) {
                // The root stores its own size first, then the outer splitter scales its edge
                // sizes and lays itself out.
                super.width = value
                primarySplitter.width = value
            }

        override var height: Double
            get() = super.height
            set(value) {
                super.height = value
                primarySplitter.height = value
            }
    }


    /**
     * Fills fresh splitters for the current orientation, the outer one in the root, and hands the
     * inner component over.
     */
    private fun updateLayout() {
        // Nulling the old inner slot re-runs that splitter's layout, which drops the view from its
        // children before the new splitter adopts it.
        val inner = secondarySplitter.innerComponent
        secondarySplitter.innerComponent = null
        // Only the outer splitter leaves the root; the bars' native views stay where init added
        // them.
        root.children.remove(primarySplitter)
        primarySplitter = Splitter(vertical)
        secondarySplitter = Splitter(!vertical)
        // For example, when vertical is true the outer splitter stacks north, inner, south, and
        // the inner splitter places west, central view, east side by side.
        secondarySplitter.firstComponent = if (vertical) westContainer else northContainer
        secondarySplitter.innerComponent = inner
        secondarySplitter.lastComponent = if (vertical) eastContainer else southContainer
        primarySplitter.firstComponent = if (vertical) northContainer else westContainer
        primarySplitter.innerComponent = secondarySplitter
        primarySplitter.lastComponent = if (vertical) southContainer else eastContainer
        root.children.add(primarySplitter)
        // The fresh splitters start with 200-pixel edge sizes, so a rebuild discards earlier
        // divider sizes. Copying the root size gives them room to lay out.
        primarySplitter.width = root.width
        primarySplitter.height = root.height
    }

    /**
     * This is the splitter that places west and east, which is the inner one while vertical is
     * true.
     */
    private val horizontalSplitter: Splitter
        get() = if (vertical) secondarySplitter else primarySplitter

    private val verticalSplitter: Splitter
        get() = if (vertical) primarySplitter else secondarySplitter

    override fun setOrientation(vertical: Boolean) {
        // An unchanged orientation skips the rebuild and so keeps the current divider sizes.
        if (this.vertical != vertical) {
            this.vertical = vertical
            updateLayout()
        }
    }

    /**
     * Reads 0 while the west container is hidden or absent. Writes truncate, so 120.7 is stored as
     * 120.
     */
    override var horizontalFirstDividerSize: Double
        get() = horizontalSplitter.firstSizeIfVisible.toDouble()
        set(value) = horizontalSplitter.setFirstSize(value.toInt())

    override fun setHorizontalRelativeSize(relativeResize: Boolean) {
        horizontalSplitter.isRelativeResize = relativeResize
    }

    override var horizontalLastDividerSize: Double
        get() = horizontalSplitter.lastSizeIfVisible.toDouble()
        set(value) = horizontalSplitter.setLastSize(value.toInt())

    override var verticalFirstDividerSize: Double
        get() = verticalSplitter.firstSizeIfVisible.toDouble()
        set(value) = verticalSplitter.setFirstSize(value.toInt())

    override fun setVerticalRelativeResize(relativeResize: Boolean) {
        verticalSplitter.isRelativeResize = relativeResize
    }

    override var verticalLastDividerSize: Double
        get() = verticalSplitter.lastSizeIfVisible.toDouble()
        set(value) = verticalSplitter.setLastSize(value.toInt())

    /**
     * Each bar wraps the same container the splitters place, so attaching to a bar fills the
     * matching edge of the layout.
     */
    override var westDockingBar: DockingBar<View>? = DoodleDockingBar(westContainer, DockingAnchor.LEFT)

    override var northDockingBar: DockingBar<View>? = DoodleDockingBar(northContainer, DockingAnchor.TOP)

    override var southDockingBar: DockingBar<View>? = DoodleDockingBar(southContainer, DockingAnchor.BOTTOM)

    override var eastDockingBar: DockingBar<View>? = DoodleDockingBar(eastContainer, DockingAnchor.RIGHT)

    init {
        // Runs after the bar initializers above, so the !! holds here. The bar views go straight
        // into the root, beside the splitter.
        for (bar in listOf(westDockingBar, eastDockingBar, southDockingBar, northDockingBar)) {
            root.children.add(bar!!.nativeComponent)
        }
        updateLayout()
    }

    /**
     * Delegates to whichever inner splitter is current, so the value survives the handover in
     * updateLayout.
     */
    override var innerComponent: View?
        get() = secondarySplitter.innerComponent
        set(value) {
            secondarySplitter.innerComponent = value
        }

    override fun dispose() {
        // Each bar's dockables are disposed before the bar itself. listOfNotNull skips bars that
        // were already cleared, so a second call does nothing.
        for (bar in listOfNotNull(westDockingBar, eastDockingBar, southDockingBar, northDockingBar)) {
            for (dockable in bar.dockables!!) {
                dockable.dispose()
            }
            bar.dispose()
        }
        westDockingBar = null
        eastDockingBar = null
        southDockingBar = null
        northDockingBar = null
    }

    override val nativeComponent: View
        get() = root

    override fun createDecoratedDockable(component: View, shortTitle: String?, title: String?, description: String?): Dockable<View>? {
        return DoodleDockable(component, shortTitle, title, description)
    }

    override fun createDecoratedDockable(component: View, title: String?): Dockable<View>? {
        // The single title serves as both the short and the full title, with no description.
        return DoodleDockable(component, title, title, null)
    }

    override fun createNakedDockable(component: View, title: String?, icon: String?): Dockable<View>? {
        // A null title throws a NullPointerException here instead of creating a dockable.
        return NakedDockable(component, title!!, icon)
    }

    override fun createNakedDockable(component: View, title: String?): Dockable<View>? {
        return NakedDockable(component, title!!)
    }

    override fun attach(dockable: Dockable<View>?, anchor: AttachAnchor?) {
        // The anchor names map to compass bars, for example TOP goes to north. CENTER puts the
        // dockable's view in the central slot instead of a bar.
        when (anchor!!) {
            AttachAnchor.TOP -> northDockingBar!!.attach(dockable!!)
            AttachAnchor.BOTTOM -> southDockingBar!!.attach(dockable!!)
            AttachAnchor.LEFT -> westDockingBar!!.attach(dockable!!)
            AttachAnchor.RIGHT -> eastDockingBar!!.attach(dockable!!)
            AttachAnchor.CENTER -> innerComponent = dockable!!.component
        }
    }

    /**
     * A view holding a first, an inner and a last view along one axis. The first and last get
     * their sizes in pixels while they show, the inner one what is left; across the axis all get
     * the splitter's size. On a resize the sizes scale with the length while relative resize is
     * on, and stay otherwise.
     */
    private class Splitter(private val vertical: Boolean) : View(), ThreeComponentsSplitter<View> {
        /**
         * Edge lengths in pixels, kept even while a side is hidden so it returns at its old size.
         */
        private var first = 200
        private var last = 200

        override val nativeComponent: View
            get() = this

        override var firstComponent: View? = null
            set(component) {
                (field as? DoodleDockingContainer)?.onVisibility = null
                field = component
                (component as? DoodleDockingContainer)?.onVisibility = ::layout
                layout()
            }

        override var innerComponent: View? = null
            set(component) {
                field = component
                layout()
            }

        override var lastComponent: View? = null
            set(component) {
                (field as? DoodleDockingContainer)?.onVisibility = null
                field = component
                (component as? DoodleDockingContainer)?.onVisibility = ::layout
                layout()
            }

        override val firstSize: Int
            get() = first

        override val lastSize: Int
            get() = last

        /**
         * Counts as 0 when the component is null or hidden, which hands that length to the inner
         * view.
         */
        override val firstSizeIfVisible: Int
            get() = if (firstComponent?.visible == true) first else 0

        override val lastSizeIfVisible: Int
            get() = if (lastComponent?.visible == true) last else 0

        override var isRelativeResize = true

        /** Doodle's views here have no divider controls to show. */
        override var isShowDividerControls = false

        override var width: Double
            get() = super.width
            set(value) {
                // Only the splitter's own axis scales, and it reads the old width before storing
                // the new one. For example, relative resize from 1000 to 500 turns a first size of
                // 200 into 100.
                if (!vertical) scale(super.width, value)
                super.width = value
                layout()
            }

        override var height: Double
            get() = super.height
            set(value) {
                if (vertical) scale(super.height, value)
                super.height = value
                layout()
            }

        override fun setFirstSize(size: Int) {
            first = size
            layout()
        }

        override fun setLastSize(size: Int) {
            last = size
            layout()
        }

        private fun scale(old: Double, new: Double) {
            // The old > 0 check skips the first sizing from zero, which would divide by zero.
            // Truncation makes repeated shrinking drift downward.
            if (isRelativeResize && old > 0) {
                first = (first * new / old).toInt()
                last = (last * new / old).toInt()
            }
        }

        private fun layout() {
            // Children are rebuilt on every pass, so a component that was replaced is dropped and
            // the order stays first, inner, last.
            children.clear()
            children.addAll(listOfNotNull(firstComponent, innerComponent, lastComponent))
            val firstLength = firstSizeIfVisible.toDouble()
            val lastLength = lastSizeIfVisible.toDouble()
            // For example, a height of 600 with a visible first of 200 and a hidden last gives an
            // inner length of 400. Edges longer than the total clamp the inner length to 0.
            val innerLength = maxOf(0.0, (if (vertical) height else width) - firstLength - lastLength)
            for ((view, length) in listOf(firstComponent to firstLength, innerComponent to innerLength, lastComponent to lastLength)) {
                if (view == null) continue
                // Across the axis every view takes the splitter's full size, and along the axis
                // each takes its computed length.
                if (vertical) {
                    view.width = width
                    view.height = length
                } else {
                    view.width = length
                    view.height = height
                }
            }
        }
    }
}
