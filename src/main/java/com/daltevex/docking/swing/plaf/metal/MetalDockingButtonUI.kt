/*
 * Provides a Metal-style UI delegate for docking buttons. It paints a rounded button whose fill
 * follows the model state, and rotates the icon and text when the button is anchored to the left
 * or right side. createUI hands every component the same instance. installDefaults reads the
 * focus, select and disabled-text colors from UIManager once, and uninstallDefaults clears the
 * flag that guards that lookup. Layout rectangles and insets live in the companion and are shared
 * by every paint call, so paint calls must not overlap.
 */
package com.daltevex.docking.swing.plaf.metal

import com.daltevex.docking.DockingAnchor
import com.daltevex.docking.swing.DockingButton
import com.daltevex.docking.swing.plaf.basic.BasicDockingButtonUI

import java.awt.Color
import java.awt.Dimension
import java.awt.GradientPaint
import java.awt.Graphics
import java.awt.Graphics2D
import java.awt.Insets
import java.awt.Rectangle
import java.awt.RenderingHints
import java.awt.geom.AffineTransform

import javax.swing.AbstractButton
import javax.swing.JComponent
import javax.swing.SwingUtilities
import javax.swing.UIManager
import javax.swing.plaf.ComponentUI
import javax.swing.plaf.basic.BasicGraphicsUtils

class MetalDockingButtonUI : BasicDockingButtonUI() {

    protected var focusColor: Color? = null

    protected var selectColor: Color? = null

    /**
     * The color used for text of buttons that are disabled.
     */
    protected var disabledTextColor: Color? = null

    /**
     * Because one instance serves all buttons, only the first installDefaults after an uninstall
     * reads the colors; later installs keep the stored values.
     */
    private var defaults_initialized = false

    public override fun installDefaults(b: AbstractButton?) {
        super.installDefaults(b)
        if (!defaults_initialized) {
            // Each key is the inherited propertyPrefix followed by a suffix, and a missing key
            // leaves the field null.
            focusColor = UIManager.getColor(propertyPrefix + "focus")
            selectColor = UIManager.getColor(propertyPrefix + "select")
            disabledTextColor = UIManager.getColor(
                    propertyPrefix + "disabledText")
            defaults_initialized = true
        }
    }

    override fun uninstallDefaults(b: AbstractButton?) {
        super.uninstallDefaults(b)
        // Clearing the flag makes the next installDefaults read all three colors again.
        defaults_initialized = false
    }

    override fun getPreferredSize(jcomponent: JComponent): Dimension {
        val button = jcomponent as DockingButton

        val d = super.getPreferredSize(button)!!

        val paddingFactor = 1.1f
        // A basic size of 100x20 becomes 114 wide (4 + 110) and 24 high.
        d.width = (4 + d.width * paddingFactor).toInt()
        d.height += 4
        val anchor = button.orientation
        // For side anchors the padded size is swapped, so 114x24 is returned as 24x114, a tall
        // narrow button.
        return if (DockingAnchor.LEFT == anchor || DockingAnchor.RIGHT == anchor) {
            Dimension(d.height, d.width)
        } else {
            d
        }

    }

    override fun paint(g: Graphics, jcomponent: JComponent) {
        val b = jcomponent as DockingButton
        val text: String? = b.text
        val icon = if (b.isEnabled) b.icon else b.disabledIcon

        if (icon == null && text == null) {
            return
        }

        val fm = b.getFontMetrics(b.font)

        borderInsets = jcomponent.getInsets(borderInsets)
        viewRect.x = borderInsets.left
        viewRect.y = borderInsets.top

        val anchor = b.orientation

        // For side anchors the view rect is measured in rotated space: its width is the component
        // height, so text is laid out along the long side.
        if (DockingAnchor.LEFT == anchor || DockingAnchor.RIGHT == anchor) {
            viewRect.height = jcomponent.width - (borderInsets.left + borderInsets.right)
            viewRect.width = jcomponent.height - (borderInsets.top + borderInsets.bottom)
        } else {
            viewRect.height = jcomponent.height - (borderInsets.top + borderInsets.bottom)
            viewRect.width = jcomponent.width - (borderInsets.left + borderInsets.right)

        }


        // The chained assignments zero the shared scratch rectangles, so they carry no values from
        // the previous paint call into the layout.
        iconRect.x = 0
        iconRect.y = iconRect.x
        iconRect.width = iconRect.y
        iconRect.height = iconRect.width

        textRect.x = 0
        textRect.y = textRect.x
        textRect.width = textRect.y
        textRect.height = textRect.width

        // The icon-text gap is 0 when there is no text, so an icon-only button is not offset.
        val clippedText = SwingUtilities.layoutCompoundLabel(jcomponent, fm, text, icon,
                b.verticalAlignment, b.horizontalAlignment,
                b.verticalTextPosition, b.horizontalTextPosition, viewRect, iconRect, textRect,
                if (b.text == null) 0 else b.iconTextGap)

        val g2 = g as Graphics2D
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON)
        g2.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY)

        val buttonModel = b.model
        val initialBackground = b.background

        // If isPaintingForPrint is absent at run time, the caught error leaves forPrint false and
        // gradients are used.
        var forPrint = false
        try {
            forPrint = jcomponent.isPaintingForPrint
        } catch (e: NoSuchMethodError) {
        }

        // When the button is armed and pressed, or selected, it gets a darker-to-brighter
        // gradient: vertical over the height for top and bottom anchors, horizontal over the width
        // for side anchors. Printing uses a flat darker color. The shape is inset 3 px on each
        // side with 5 px arcs.
        if (buttonModel.isArmed && buttonModel.isPressed || buttonModel.isSelected) {
            g.paint = if (!forPrint)
                if (DockingAnchor.TOP == anchor || DockingAnchor.BOTTOM == anchor) GradientPaint(0f, 0f, initialBackground.darker(), 0f, b.height.toFloat(), initialBackground.brighter()) else GradientPaint(0f, 0f, initialBackground.darker(), b.width.toFloat(), 0f, initialBackground.brighter())
            else
                initialBackground.darker()
            g.fillRoundRect(3, 3, b.width - 6, b.height - 6, 5, 5)
            g.color = Color.BLACK
            g.drawRoundRect(3, 3, b.width - 6, b.height - 6, 5, 5)
        } else {
            g.color = initialBackground
            g.fillRoundRect(3, 3, b.width - 6, b.height - 6, 5, 5)
            g.color = Color.GRAY
            g.drawRoundRect(3, 3, b.width - 6, b.height - 6, 5, 5)
        }

        // Rollover adds a white gradient only over an idle button, and always redraws the outline
        // in dark gray over the outline drawn before.
        if (buttonModel.isRollover) {
            if (!buttonModel.isArmed && !buttonModel.isPressed && !buttonModel.isSelected) {
                g.paint = if (!forPrint)
                    if (DockingAnchor.TOP == anchor || DockingAnchor.BOTTOM == anchor) GradientPaint(0f, 0f, initialBackground, 0f, b.height.toFloat(), Color.WHITE) else GradientPaint(0f, 0f, initialBackground, b.width.toFloat(), 0f, Color.WHITE)
                else
                    initialBackground.darker()
                g.fillRoundRect(3, 3, b.width - 6, b.height - 6, 5, 5)
            }
            g.color = Color.DARK_GRAY
            g.drawRoundRect(3, 3, b.width - 6, b.height - 6, 5, 5)
        }

        var oldTransform: AffineTransform? = null
        // The icon is painted before the rotation, with x and y swapped, because iconRect was
        // computed in rotated coordinates. For the left anchor the icon position is also mirrored
        // from the bottom edge.
        if (DockingAnchor.LEFT == anchor || DockingAnchor.RIGHT == anchor) {
            oldTransform = g2.transform
            if (DockingAnchor.RIGHT == anchor) {
                if (icon != null) {
                    icon.paintIcon(jcomponent, g, iconRect.y, iconRect.x)
                }
                // Rotating by +90 degrees and shifting by the component width maps rotated space
                // back into the bounds, so the text reads top to bottom. The left branch rotates
                // by -90 degrees and shifts by the height, so the text reads bottom to top.
                g2.rotate(Math.PI / 2.0)
                g2.translate(0, -jcomponent.width)
            } else {
                if (icon != null) {
                    icon.paintIcon(jcomponent, g, iconRect.y, jcomponent.height - iconRect.x - icon.iconHeight)
                }
                g2.rotate(-Math.PI / 2.0)
                g2.translate(-jcomponent.height, 0)
            }
        } else {
            if (icon != null) {
                icon.paintIcon(jcomponent, g, iconRect.x, iconRect.y)
            }
        }

        if (text != null) {
            if (buttonModel.isEnabled) {
                if (buttonModel.isArmed && buttonModel.isPressed || buttonModel.isSelected) {
                    g.color = initialBackground
                } else {
                    g.color = b.foreground
                }
            } else {
                g.color = initialBackground.darker()
            }
            // The color set here is the one used for drawing. Disabled text uses the component
            // background when selected and disabledTextColor otherwise. The baseline is textRect.y
            // plus the font ascent.
            if (buttonModel.isEnabled) {
                g.color = b.foreground
                BasicGraphicsUtils.drawString(g, clippedText, b.mnemonicIndex, textRect.x, textRect.y + fm.ascent)
            } else {
                if (buttonModel.isSelected) {
                    g.color = jcomponent.background
                } else {
                    g.color = disabledTextColor
                }
                BasicGraphicsUtils.drawString(g, clippedText, b.mnemonicIndex,
                        textRect.x, textRect.y + fm.ascent)
            }
        }

        // Only side anchors changed the transform, so only they restore it.
        if (DockingAnchor.LEFT == anchor || DockingAnchor.RIGHT == anchor) {
            g2.transform = oldTransform
        }
    }

    companion object {
        /**
         * This single instance is returned by createUI for every component, which is why the
         * fields below and the color defaults are shared.
         */
        private val metalDockingButtonUI = MetalDockingButtonUI()

        // Scratch geometry shared by all paint calls
        private val iconRect = Rectangle()
        private val textRect = Rectangle()
        private val viewRect = Rectangle()

        /**
         * getInsets may fill and return this object, so it is a var that paint reassigns.
         */
        private var borderInsets = Insets(0, 0, 0, 0)

        @Suppress("ACCIDENTAL_OVERRIDE")
        @JvmStatic
        fun createUI(b: JComponent?): ComponentUI {
            return metalDockingButtonUI
        }

    }
}
