/*
 * Wraps any Swing component as a dockable by holding the settings the docking framework asks each
 * dockable for: tab text and icons, per-region insets, sibling sizes, blocked territories, drag
 * threshold, preview size and an acceptor that decides where drops are allowed. The constructor
 * stores the component and id, then initDefaults fills in every setting, so any setter called
 * after construction overrides a default. Several setters report their old and new values as
 * property changes on the wrapped component, which is where listeners observe them. The docking
 * callbacks and dock do no work here.
 */
package com.daltevex.docking.swing

import de.javasoft.docking.JYDockingPort
import de.javasoft.docking.controls.DockingEvent
import de.javasoft.docking.controls.DockingManager
import de.javasoft.docking.controls.IDockable
import de.javasoft.docking.controls.IDockableAcceptor
import de.javasoft.docking.controls.IDockingConstants
import de.javasoft.docking.controls.IDockingEventListener
import de.javasoft.docking.controls.IDockingPort
import de.javasoft.docking.controls.Perspective
import java.util.ArrayList
import java.util.HashMap
import javax.swing.Icon
import javax.swing.JComponent

/**
 * The id must be non-null, a null tab text is replaced by a placeholder, and addDragSource makes
 * the wrapped component itself the first drag source.
 */
class DockableComponentWrapper(
    dockComponent: JComponent,
    dockId: String?,
    dockTabText: String?,
    addDragSource: Boolean
) : IDockable, IDockingConstants {

    private val component: JComponent

    private val id: String

    /** stores all registered drag sources  */
    protected var dragSources: ArrayList<JComponent>

    /** stores all registered dock listeners  */
    protected var dockingListeners: ArrayList<IDockingEventListener?>

    /** flag whether docking is enabled or not  */
    private var dockingEnabled = false

    /** flag whether dockable is active or not  */
    private var active = false

    /** flag whether active state is locked  */
    private var activeStateLocked = false

    /** the tab title  */
    private var tabText: String? = null

    /** the dockbar icon  */
    private var dockbarIcon: Icon? = null

    /** the tab icon  */
    private var tabIcon: Icon? = null

    /** the region insets  */
    private var regionInset = HashMap<String?, Float>()

    /** the sibling sizes  */
    private var siblingSize = HashMap<String?, Float>()

    /** the territory blocked  */
    private var territoryBlocked: HashMap<String?, Boolean> = HashMap()

    /** threshold for dragging  */
    private var dragThreshold = 0f

    /** size for preview window  */
    private var previewSize = 0f

    /** should mouse motion listeners be blocked while dragging?  */
    private var mouseMotionListenersBlockedWhileDragging = false

    /** the dockable acceptor  */
    private var dockableAcceptor: IDockableAcceptor? = null

    init {
        // Throws IllegalArgumentException on a null id before any field is set, and smart-casts
        // dockId to String for the assignment below.
        require(dockId != null) { "The 'id' parameter cannot be null." }
        component = dockComponent
        id = dockId
        // Must run before initDefaults, which replaces a null tab text with the placeholder.
        setTabText(dockTabText)
        dragSources = ArrayList(1)
        dockingListeners = ArrayList(1)
        initDefaults()
        if (addDragSource) {
            dragSources.add(dockComponent)
        }
    }

    /**
     * Returns the component's registered drag sources.
     *
     * @return the component's registered drag sources
     */
    override fun getDragSources(): List<JComponent> {
        // Returns the backing list itself, not a copy, so later additions are visible to callers.
        return dragSources
    }

    /**
     * Returns the component's registered docking listeners.
     *
     * @return the component's registered docking listeners
     */
    override fun getDockingListeners(): MutableList<IDockingEventListener?> {
        // Returns the same list that addDockingListener and removeDockingListener change; being an
        // ArrayList, it keeps duplicates and null entries.
        return dockingListeners
    }

    /**
     * Initializes the default states.
     */
    private fun initDefaults() {
        dockingEnabled = true
        if (tabText == null) {
            tabText = "-------"
        }
        dragThreshold = 4f
        previewSize = 0.3f
        mouseMotionListenersBlockedWhileDragging = true
        regionInset = HashMap()
        // Only the four edge regions get an inset of 0.25; CENTER has no entry, so getRegionInset
        // returns 0 for it.
        regionInset["NORTH"] = 0.25f
        regionInset["SOUTH"] = 0.25f
        regionInset["EAST"] = 0.25f
        regionInset["WEST"] = 0.25f
        // Starts empty, so getSiblingSize reports 0 for every region until one is set.
        siblingSize = HashMap()
        territoryBlocked = HashMap()
        // All five regions start unblocked, and regions missing from the map also count as
        // unblocked.
        territoryBlocked["CENTER"] = false
        territoryBlocked["NORTH"] = false
        territoryBlocked["SOUTH"] = false
        territoryBlocked["EAST"] = false
        territoryBlocked["WEST"] = false
        // Looks up the current docking port on every call. A region is accepted only if that port,
        // when it is a JYDockingPort, does not block the region, and this dockable has not blocked
        // its own territory there. For example, after setTerritoryBlocked("WEST", true) a drop
        // into WEST is refused whatever the port allows.
        dockableAcceptor = object : IDockableAcceptor {
            override fun acceptDockable(dockable: IDockable?, region: String?): Boolean {
                val port = getDockingPort()
                return ((port !is JYDockingPort
                        || !port.isRegionBlocked(region))
                        && !isTerritoryBlocked(region))
            }
        }
    }

    override fun getComponent(): JComponent {
        return component
    }

    override fun getID(): String {
        return id
    }

    override fun getDockingPort(): IDockingPort {
        // Resolved through DockingManager on every call rather than cached, so it reflects where
        // the dockable currently sits.
        return DockingManager.getDockingPort(this)
    }

    override fun dock(dockable: IDockable?, perspective: Perspective?, location: String?, ratio: Float): Boolean {
        return false
    }

    override fun addDockingListener(listener: IDockingEventListener?) {
        dockingListeners.add(listener)
    }

    override fun removeDockingListener(listener: IDockingEventListener?) {
        dockingListeners.remove(listener)
    }

    override fun setDockingEnabled(value: Boolean) {
        // The old value is read before the assignment so the event carries both values;
        // Component.firePropertyChange sends nothing when they are equal.
        val oldValue = isDockingEnabled()
        dockingEnabled = value
        getComponent().firePropertyChange("dockingEnabled", oldValue, value)
    }

    override fun isDockingEnabled(): Boolean {
        return dockingEnabled
    }

    override fun setActive(value: Boolean) {
        // While locked, every activation request is ignored, deactivation included, so
        // setActiveStateLocked(false) must come first.
        if (isActiveStateLocked()) {
            return
        } else if (value != isActive()) {
            val oldValue = isActive()
            this.active = value
            getComponent().firePropertyChange("active", oldValue, value)
            getComponent().repaint()
        }
    }

    override fun isActive(): Boolean {
        return active
    }

    override fun setActiveStateLocked(value: Boolean) {
        val oldValue = isActiveStateLocked()
        this.activeStateLocked = value
        // The lock change is still announced, even though it silences setActive.
        getComponent().firePropertyChange("activeStateLocked", oldValue, activeStateLocked)
    }

    override fun isActiveStateLocked(): Boolean {
        return activeStateLocked
    }

    override fun setTabText(text: String?) {
        tabText = text
    }

    override fun getTabText(): String? {
        return tabText
    }

    override fun setDockbarIcon(icon: Icon?) {
        dockbarIcon = icon
    }

    override fun getDockbarIcon(): Icon? {
        return dockbarIcon
    }

    override fun setTabIcon(icon: Icon?) {
        tabIcon = icon
    }

    override fun getTabIcon(): Icon? {
        return tabIcon
    }

    override fun setRegionInset(region: String?, value: Float) {
        regionInset[region] = value
    }

    override fun getRegionInset(region: String?): Float {
        val inset = regionInset[region]
        // Regions that were never set give 0 instead of null.
        return inset ?: 0f
    }

    override fun setSiblingSize(region: String?, value: Float) {
        siblingSize[region] = value
    }

    override fun getSiblingSize(region: String?): Float {
        val inset = siblingSize[region]
        return inset ?: 0f
    }

    override fun setTerritoryBlocked(region: String?, value: Boolean) {
        territoryBlocked[region] = value
    }

    override fun isTerritoryBlocked(region: String?): Boolean {
        val value = territoryBlocked[region]
        // Returns true only for an explicit true entry; a missing region or a null key gives
        // false.
        return value != null && value
    }

    override fun setDragTheshold(value: Float) {
        val oldValue = getDragThreshold()
        dragThreshold = value
        // The float values are boxed, and no event is sent if the threshold stays the same.
        getComponent().firePropertyChange("dragThreshold", oldValue, value)
    }

    override fun getDragThreshold(): Float {
        return dragThreshold
    }

    override fun setPreviewSize(value: Float) {
        val oldValue = getPreviewSize()
        previewSize = value
        getComponent().firePropertyChange("previewSize", oldValue, value)
    }

    override fun getPreviewSize(): Float {
        return previewSize
    }

    override fun setMouseMotionListenersBlockedWhileDragging(value: Boolean) {
        val oldValue = isMouseMotionListenersBlockedWhileDragging()
        mouseMotionListenersBlockedWhileDragging = value
        getComponent()
            .firePropertyChange(
                "mouseMotionListenersBlockedWhileDragging", oldValue,
                value
            )
    }

    override fun isMouseMotionListenersBlockedWhileDragging(): Boolean {
        return mouseMotionListenersBlockedWhileDragging
    }

    override fun setDockableAcceptor(acceptor: IDockableAcceptor?) {
        // Replacing the acceptor drops the default port and territory check completely.
        dockableAcceptor = acceptor
    }

    override fun getDockableAcceptor(): IDockableAcceptor? {
        return dockableAcceptor
    }

    override fun dragStarted(evt: DockingEvent?) {}

    override fun dropStarted(evt: DockingEvent?) {}

    override fun dockingCompleted(evt: DockingEvent?) {}

    override fun dockingCanceled(evt: DockingEvent?) {}

    override fun undockingStarted(evt: DockingEvent?) {}

    override fun undockingCompleted(evt: DockingEvent?) {}

    override fun dockableRegistered(evt: DockingEvent?) {}

    override fun dockableUnregistered(evt: DockingEvent?) {}
}
