package com.daltevex.docking.splitter

/**
 * Lays out a first, an inner and a last component along one axis, with dividers between them.
 * Sizes are in pixels: the first size belongs to the first component, the last size to the last;
 * the inner one takes what is left.
 */
interface ThreeComponentsSplitter<C> {
    val nativeComponent: C
    var firstComponent: C?
    var innerComponent: C?
    var lastComponent: C?
    val firstSize: Int
    val lastSize: Int
    val firstSizeIfVisible: Int
    val lastSizeIfVisible: Int

    /**
     * Scales the sizes with the splitter's length when it is resized; otherwise they stay.
     */
    var isRelativeResize: Boolean
    var isShowDividerControls: Boolean

    fun setFirstSize(size: Int)

    fun setLastSize(size: Int)
}
