package com.daltevex.docking;

/**
 * Side of a dockable in relation to the dockable region
 */
public final class Side {

    private String  label;

    /**
     * Private, so only the four constants exist and == comparisons such as DockBar's are reliable.
     */
    private Side(String label) {
        this.label   = label;
    }

    /**
     * Returns the lowercase label, e.g. "top".
     */
    public String toString() {
        return label;
    }

    /**
     * Top of the region
     */
    public static final Side TOP   = new Side("top");

    /**
     * Left of the region
     */
    public static final Side LEFT   = new Side("left");

    /**
     * Bottom of the region
     */
    public static final Side BOTTOM   = new Side("bottom");

    /**
     * Right of the region
     */
    public static final Side RIGHT   = new Side("right");
}
