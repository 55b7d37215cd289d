/*
 * Lays out up to three children in a row, or in a column when vertical, with a divider between
 * visible neighbours. The first child takes the length in firstSize and the last (third) takes the
 * length in secondSize; the middle (second) gets what remains. A hidden middle hands its leftover
 * to the last child, or to the first if the last is hidden too. The size setters and setVertical
 * lay out again at once, and setBounds can rescale both kept lengths to the new size. The
 * ThreeComponentsSplitter methods map first, inner and last onto these fields.
 */
package com.daltevex.docking;

import com.daltevex.docking.splitter.ThreeComponentsSplitter;
import com.daltevex.util.swing.Disposable;

import java.awt.Dimension;
import java.awt.Rectangle;

import javax.swing.JComponent;
import javax.swing.JPanel;

public class DockingSplitPane extends JPanel implements Disposable, ThreeComponentsSplitter<JComponent> {

    private int dividerSize;
    boolean vertical;
    private boolean collapsed;
    private SplitDivider firstHandle;
    private SplitDivider secondHandle;
    JComponent first;
    JComponent second;
    JComponent third;
    int firstSize;
    /**
     * Kept length of the third (last) child, not the second; the middle child has no stored size.
     */
    int secondSize;
    /**
     * Only stored and reported by isShowDividerControls; setting it re-runs setVertical, which
     * lays out and repaints.
     */
    boolean reversed;
	/**
	 * When true, setBounds scales firstSize and secondSize in proportion to the change in length
	 * along the split axis.
	 */
	private boolean keepProportions;


	public DockingSplitPane() {
    	this(false);
    }
    
    public DockingSplitPane(final boolean vertical) {
        collapsed = false;
        firstSize = 10;
        secondSize = 10;
        keepProportions = true;
        this.vertical = vertical;
        reversed = false;
        firstHandle = new SplitDivider(this, true);
        secondHandle = new SplitDivider(this, false);
        dividerSize = 7;
        setOpaque(false);
        super.add(firstHandle);
        super.add(secondHandle);
    }

    public void setReversed(final boolean reversed) {
        this.reversed = reversed;
        setVertical(vertical);
    }

    public boolean isCollapsed() {
        return collapsed;
    }

    public boolean isVisible() {
        // A pane with no visible child reports itself invisible even if its own visible flag is
        // set.
        return super.isVisible() && (isFirstVisible() || isSecondVisible() || isThirdVisible());
    }

	private boolean isThirdVisible() {
		return third!=null && third.isVisible();
	}

	private boolean isSecondVisible() {
		return second!=null && second.isVisible();
	}

	private boolean isFirstVisible() {
		return first!=null && first.isVisible();
	}

	private int countHandles() {
		int result = 0;
		if (showFirstHandle()) {
			result++;
		}
		if (showSecondHandle()) {
			result++;
		}
		return result;
	}

	private boolean showFirstHandle() {
		// The first divider follows the first child and comes before the second, or before the
		// third when the second is hidden. Example: first and third visible with second hidden
		// gives one divider, the first.
		return isFirstVisible() && isSecondVisible() || (isFirstVisible() && isThirdVisible() && !isSecondVisible());
	}

	private boolean showSecondHandle() {
		// The second divider only separates second from third, so countHandles is between 0 and 2.
		return isSecondVisible() && isThirdVisible();
	}

	public Dimension getMinimumSize() {
		// When collapsed, adds up the child minimum lengths plus the shown dividers along the
		// split axis and takes the largest child across it; otherwise it uses the panel's default.
		if (isCollapsed()) {
			final int handleSize = getDividerSize();

			Dimension firstSize = (first == null) ? new Dimension(0, 0) : first.getMinimumSize();
			Dimension thirdSize = (third == null) ? new Dimension(0, 0) : third.getMinimumSize();
			Dimension secondSize = (second == null) ? new Dimension(0, 0) : second.getMinimumSize();
			if (isVertical()) {
				int width = Math.max(firstSize.width, Math.max(thirdSize.width, secondSize.width));
				int height = countHandles() * handleSize + firstSize.height + thirdSize.height + secondSize.height;
				return new Dimension(width, height);
			}
			else {
				int height = Math.max(firstSize.height, Math.max(thirdSize.height, secondSize.height));
				int width = countHandles() * handleSize + firstSize.width + thirdSize.width + secondSize.width;
				return new Dimension(width, height);
			}
		} else return super.getMinimumSize();
	}
    
    public void doLayout() {
        final int width = getWidth();
        final int height = getHeight();
        final Rectangle firstBounds = new Rectangle();
        final Rectangle firstHandleBounds = new Rectangle();
        final Rectangle secondHandleBounds = new Rectangle();
        final Rectangle thirdBounds = new Rectangle();
        final Rectangle secondBounds = new Rectangle();

        int available = isVertical() ? height : width;

        int handleSize = getDividerSize();
        int handleCount = countHandles();
        int firstSize;
		int secondSize;
		int thirdSize;
		// If the handles alone fill the space, every child gets 0 and the handle size shrinks to
		// the available length, shared. Example: 10px with two 7px handles gives 5 each.
		if (available <= handleCount * handleSize) {
        	firstSize = 0;
        	secondSize = 0;
        	thirdSize = 0;
			handleSize = handleCount > 1 ? available / handleCount : available;
		} else {
            firstSize = getFirstSize();
            secondSize = getSecondSize();
			// Example: horizontal, width 500, all three visible, two 7px dividers, firstSize 100,
			// secondSize 150. The excess is 250 - 486 = -236, so the middle gets 236. First starts
			// at 0, a divider at 100, the middle at 107, a divider at 343 and the third at 350
			// through 500.
			int excess = firstSize + secondSize - (available - handleCount * handleSize);
			if (excess > 0) {
	            // Overflow comes off the first child, and the middle gets nothing. Example: width
	            // 200, sizes 100 and 150, so the excess is 64, leaving first 36, middle 0 and
	            // third 150.
	            firstSize -= excess;
	            // What first cannot give up comes off third, so no size goes below 0.
	            if (firstSize < 0) {
	            	secondSize += firstSize;
	            	firstSize = 0;
	            }
            	thirdSize = 0;
			} else {
				thirdSize = available - (handleCount * handleSize) - getFirstSize() - getSecondSize();
			}

            // With no visible middle, its leftover goes to the last child if shown, else to the
            // first, so the available length stays filled.
            if (!isSecondVisible()) {
				if (isThirdVisible()) {
					secondSize += thirdSize;
				} else {
					firstSize += thirdSize;
				}
				thirdSize = 0;
			}

        }

		if (isVertical()) {
			// secondStart is the running offset along the split axis, advanced past the first
			// child, each shown divider and a visible middle.
			int secondStart = firstSize;

			firstBounds.setBounds(0, 0, width, firstSize);
			if (showFirstHandle()) {
				firstHandleBounds.setBounds(0, secondStart, width, handleSize);
				secondStart += handleSize;
			}

			if (isSecondVisible()) {
				// The middle child takes the leftover length computed as thirdSize.
				secondBounds.setBounds(0, secondStart, width, thirdSize);
				secondStart += thirdSize;
			}

			if (showSecondHandle()) {
				secondHandleBounds.setBounds(0, secondStart, width, handleSize);
				secondStart += handleSize;
			}

			// The last child starts at the running offset and takes the kept secondSize.
			thirdBounds.setBounds(0, secondStart, width, secondSize);
		}
		else {
			int secondStart = firstSize;

			firstBounds.setBounds(0, 0, firstSize, height);
			if (showFirstHandle()) {
				firstHandleBounds.setBounds(secondStart, 0, handleSize, height);
				secondStart += handleSize;
			}
			if (isSecondVisible()) {
				secondBounds.setBounds(secondStart, 0, thirdSize, height);
				secondStart += thirdSize;
			}

			if (showSecondHandle()) {
				secondHandleBounds.setBounds(secondStart, 0, handleSize, height);
				secondStart += handleSize;
			}

			thirdBounds.setBounds(secondStart, 0, secondSize, height);
        }

		// A divider that is not shown is hidden and keeps an empty rectangle.
		firstHandle.setVisible(showFirstHandle());
		firstHandle.setBounds(firstHandleBounds);
        firstHandle.doLayout();
		secondHandle.setVisible(showSecondHandle());
		secondHandle.setBounds(secondHandleBounds);
        secondHandle.doLayout();
        // Children get bounds even when hidden; revalidate lets each one lay out its own contents
        // at the new size.
        if (first != null) {
        	first.setBounds(firstBounds);
        	first.revalidate();
        }
        if (second != null) {
			second.setBounds(secondBounds);
			second.revalidate();
		}
		if (third != null) {
			third.setBounds(thirdBounds);
			third.revalidate();
		}
    }

    public int getDividerSize() {
        return dividerSize;
    }

    public boolean isVertical() {
        return vertical;
    }

    public void setVertical(final boolean vertical) {
        this.vertical = vertical;
        // The dividers take the orientation too, then the layout is redone at once rather than
        // waiting for validation.
        firstHandle.setVertical(vertical);
        secondHandle.setVertical(vertical);
        doLayout();
        repaint();
    }

    public void setFirst(final JComponent component) {
        // Setting the same component does nothing. Otherwise the old one is removed from this
        // panel, and null leaves the slot empty. This only invalidates the new child; the split is
        // laid out on the next validation.
        if (first != component) {
            if (first != null) {
                remove(first);
            }
            first = component;
            if (first != null) {
            	super.add(first);
            	first.invalidate();
            }
        }
    }
    
    public void setThird(final JComponent dockingWindow) {
		// Same replacement rule as setFirst, applied to the last child.
		if (third != dockingWindow) {
			if (third != null) {
				remove(third);
			}
			third = dockingWindow;
			if (third != null) {
				super.add(third);
				third.invalidate();
			}
		}
	}

	public JComponent getSecond() {
		return second;
	}

	public void setSecond(final JComponent component) {
        if (second != component) {
            if (second != null) {
                remove(second);
            }
            second = component;
            if (second != null) {
            	super.add(second);
            	second.invalidate();
            }
        }
    }

	public void setFirstSize(final int firstSize) {
		// Lays out synchronously and repaints only when the value actually changes.
		if (this.firstSize != firstSize) {
			this.firstSize = firstSize;
			doLayout();
			repaint();
		}
	}

	public void setSecondSize(final int secondSize) {
		if (this.secondSize != secondSize) {
			this.secondSize = secondSize;
			doLayout();
			repaint();
		}
	}
    
    public int getFirstSize() {
    	// A hidden or absent first child counts as 0, while the stored length is kept for when it
    	// shows again.
    	return isFirstVisible() ? firstSize : 0;
	}

	public int getSecondSize() {
		// Tied to the third child's visibility, because secondSize is the third's length.
		return isThirdVisible() ? secondSize : 0;
	}

	/**
	 *
	 * Set the size and location of this component.
	 *
	 * @param offsetX   The offset along the x axis from the parent window.
	 * @param offsetY   The offset along the y axis from the parent window.
	 * @param newWidth  The new width of this component.
	 * @param newHeight The new height of this component.
	 */
	@Override
	public void setBounds(final int offsetX, final int offsetY, final int newWidth, final int newHeight) {
		// Scales each kept length by new/old along the split axis, with integer truncation.
		// Example: vertical, height 400 to 600, firstSize 100 becomes 150. With a zero old width
		// or height the lengths stay as they are. super.setBounds runs before the setters so the
		// layout they trigger sees the new size.
		if (keepProportions) {
			final int oldHeight = getHeight();
			final int oldWidth = getWidth();
			int newFirstSize = this.firstSize;

			if ((oldWidth > 0) && (oldHeight > 0)) {
				if (vertical) {
					newFirstSize = (newFirstSize * newHeight) / oldHeight;
				} else {
					newFirstSize = (newFirstSize * newWidth) / oldWidth;
				}
			}

			int newSecondSize = this.secondSize;

			if ((oldWidth > 0) && (oldHeight > 0)) {
				if (vertical) {
					newSecondSize = (newSecondSize * newHeight) / oldHeight;
				} else {
					newSecondSize = (newSecondSize * newWidth) / oldWidth;
				}
			}

			super.setBounds(offsetX, offsetY, newWidth, newHeight);
			setFirstSize(newFirstSize);
			setSecondSize(newSecondSize);
		} else {
			super.setBounds(offsetX, offsetY, newWidth, newHeight);
		}
	}

	/**
	 * For the splitter interface, the Swing component is this pane itself.
	 */
	public JComponent getNativeComponent() {
		return this;
	}

	public JComponent getFirstComponent() {
		return first;
	}

	public void setFirstComponent(JComponent component) {
		setFirst(component);
	}

	/**
	 * Inner means the middle, second child.
	 */
	public JComponent getInnerComponent() {
		return second;
	}

	public void setInnerComponent(JComponent component) {
		setSecond(component);
	}

	public JComponent getLastComponent() {
		return third;
	}

	public void setLastComponent(JComponent component) {
		setThird(component);
	}

	/**
	 * The size kept for third, whether it shows or not.
	 */
	public int getLastSize() {
		return secondSize;
	}

	public void setLastSize(int size) {
		setSecondSize(size);
	}

	public int getFirstSizeIfVisible() {
		// Zero when the first child is hidden or absent, as in getFirstSize.
		return getFirstSize();
	}

	public int getLastSizeIfVisible() {
		return getSecondSize();
	}

	public boolean isRelativeResize() {
		return keepProportions;
	}

	public void setRelativeResize(boolean relativeResize) {
		keepProportions = relativeResize;
	}

	/**
	 * Reports the reversed flag; setShowDividerControls sets it through setReversed.
	 */
	public boolean isShowDividerControls() {
		return reversed;
	}

	public void setShowDividerControls(boolean show) {
		setReversed(show);
	}

	public void dispose() {
		// Must be the last call, since doLayout and setVertical dereference the dividers nulled
		// here. The children stay added to the panel.
		firstHandle = null;
		secondHandle = null;
		first = null;
		second = null;
		third = null;
	}

}
