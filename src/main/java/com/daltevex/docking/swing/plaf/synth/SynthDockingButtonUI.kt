/*
 * Paints a DockingButton as a Synthetica tabbed-pane tab that faces its anchor side. paint turns
 * the button model into a SyntheticaState and the anchor into a side and angle for the tab
 * background. It then lays out the icon and text with SwingUtilities.layoutCompoundLabel, swapping
 * width and height for LEFT and RIGHT anchors, and draws the text under a rotated transform that
 * it restores at the end. getPreferredSize pads the basic size and swaps its axes in the same way,
 * and createUI hands every button one shared instance and one set of layout buffers.
 */
package com.daltevex.docking.swing.plaf.synth

import com.daltevex.docking.DockingAnchor
import com.daltevex.docking.swing.DockingButton
import com.daltevex.docking.swing.plaf.basic.BasicDockingButtonUI

import de.javasoft.plaf.synthetica.SyntheticaState
import de.javasoft.plaf.synthetica.painter.TabbedPanePainter

import java.awt.Dimension
import java.awt.Font
import java.awt.Graphics
import java.awt.Graphics2D
import java.awt.Insets
import java.awt.Rectangle
import java.awt.RenderingHints
import java.awt.geom.AffineTransform

import javax.swing.Icon
import javax.swing.JComponent
import javax.swing.SwingConstants
import javax.swing.SwingUtilities
import javax.swing.plaf.ComponentUI
import javax.swing.plaf.basic.BasicGraphicsUtils

internal class SynthDockingButtonUI : BasicDockingButtonUI() {
    companion object {
        /**
         * Because this single instance serves every button, paint reads all per-button data from
         * the component it is given.
         */
        private val synthDockingButtonUI = SynthDockingButtonUI()

        /**
         * Swing calls this static createUI by reflection; the argument is ignored and the shared
         * instance is returned.
         */
        @Suppress("ACCIDENTAL_OVERRIDE")
        @JvmStatic
        fun createUI(b: JComponent?): ComponentUI {
            return synthDockingButtonUI
        }

        // Shared layout buffers, reused on every paint
        private val r1 = Rectangle()
        /**
         * layoutCompoundLabel writes the icon bounds into r1 and the text bounds into r2, while r3
         * is the area the label may use.
         */
        private val r2 = Rectangle()
        private val r3 = Rectangle()
        /**
         * getInsets(inset) may fill in and return this same object, so it is reassigned on each
         * paint.
         */
        private var inset = Insets(0, 0, 0, 0)
    }

    /**
     * Adds 4 pixels to each axis of the basic size and, for LEFT and RIGHT anchors, transposes the
     * result, so a basic 60x20 becomes 64x24 and is returned as 24x64.
     */
    override fun getPreferredSize(jcomponent: JComponent): Dimension {
        val stripebutton = jcomponent as DockingButton
        val dimension: Dimension = super.getPreferredSize(stripebutton)
        val toolwindowanchor: DockingAnchor? = stripebutton.orientation
        if (DockingAnchor.LEFT == toolwindowanchor || DockingAnchor.RIGHT == toolwindowanchor) {
            dimension.width = (4.0f + dimension.width * 1.0f).toInt()
        } else {
            dimension.width = (4.0f + dimension.width * 1.0f).toInt()
        }
        dimension.height += 4
        return if (DockingAnchor.LEFT == toolwindowanchor || DockingAnchor.RIGHT == toolwindowanchor) {
            Dimension(dimension.height, dimension.width)
        } else dimension
    }

    override fun paint(g: Graphics, view: JComponent) {
        val d: Dimension = view.size
        val button: DockingButton = view as DockingButton
        val toolwindowanchor = button!!.orientation
        val buttonmodel = button!!.getModel()
        // Each model flag that is true is passed to setState in turn, in the order pressed,
        // selected, armed, disabled, rollover.
        val state = SyntheticaState()
        if (buttonmodel.isPressed()) {
            state.setState(SyntheticaState.State.PRESSED)
        }
        if (buttonmodel.isSelected()) {
            state.setState(SyntheticaState.State.SELECTED)
        }
        if (buttonmodel.isArmed()) {
            state.setState(SyntheticaState.State.ACTIVE)
        }
        if (!buttonmodel.isEnabled()) {
            state.setState(SyntheticaState.State.DISABLED)
        }
        if (buttonmodel.isRollover()) {
            state.setState(SyntheticaState.State.HOVER)
        }
        var side = 0
        var angle = 0
        var width: Int
        var height: Int
        // LEFT and RIGHT give the painter swapped dimensions and an angle of -90 or 90, so a 20x80
        // vertical button is painted as an 80x20 tab; a null or other anchor paints an unrotated
        // tab with side 0.
        if (DockingAnchor.LEFT == toolwindowanchor) {
            side = SwingConstants.LEFT
            angle = -90
            width = d.height
            height = d.width
        } else if (DockingAnchor.RIGHT == toolwindowanchor) {
            side = SwingConstants.RIGHT
            angle = 90
            width = d.height
            height = d.width
        } else if (DockingAnchor.TOP == toolwindowanchor) {
            side = SwingConstants.TOP
            angle = 0
            width = d.width
            height = d.height
        } else if (DockingAnchor.BOTTOM == toolwindowanchor) {
            side = SwingConstants.BOTTOM
            angle = 0
            width = d.width
            height = d.height
        } else {
            side = 0
            angle = 0
            width = d.width
            height = d.height
        }
        // The tab fills the whole component from the origin, with tab index and extra fixed at 0.
        paintTabbedPaneTab(
            view,
            state,
            0,
            side,
            0,
            angle,
            g,
            0,
            0,
            width,
            height
        )

        // With neither text nor icon there is nothing to lay out, so only the tab background is
        // painted.
        val s: String? = button!!.getText()
        val icon: Icon? = if (button!!.isEnabled()) button!!.getIcon() else button!!.disabledIcon
        if (icon == null && s == null) {
            return
        }
        // Selected buttons use bold text, and the metrics come from that same font so the layout
        // fits what is drawn.
        var activeFont: Font = button!!.getFont()
        if (buttonmodel.isSelected) {
            val boldFont = activeFont.deriveFont(Font.BOLD)
            activeFont = boldFont
        }
        g.setFont(activeFont)
        var fontMetrics = button!!.getFontMetrics(activeFont)
        inset = view.getInsets(inset)
        r3.x = inset.left
        r3.y = inset.top
        // For vertical anchors r3 is the view area turned a quarter turn, so the label is laid out
        // as if the button were horizontal.
        if (DockingAnchor.LEFT == toolwindowanchor || DockingAnchor.RIGHT == toolwindowanchor) {
            r3.height = view.width - (inset.left + inset.right)
            r3.width = view.height - (inset.top + inset.bottom)
        } else {
            r3.height = view.height - (inset.top + inset.bottom)
            r3.width = view.width - (inset.left + inset.right)
        }
        // The shared buffers still hold the last paint's bounds, so they are cleared before the
        // layout fills them again.
        r1.height = 0
        r1.width = r1.height
        r1.y = r1.width
        r1.x = r1.y
        r2.height = 0
        r2.width = r2.height
        r2.y = r2.width
        r2.x = r2.y
        // The returned string is the text clipped to fit r3, and it is drawn in place of s.
        val label = SwingUtilities.layoutCompoundLabel(
            view, fontMetrics, s, icon,
            button!!.getVerticalAlignment(), button!!.getHorizontalAlignment(),
            button!!.getVerticalTextPosition(), button!!.getHorizontalTextPosition(),
            r3, r1, r2, if (button!!.getText() != null) button!!.getIconTextGap() else 0
        )
        val graphics2d = g as Graphics2D
        graphics2d.setRenderingHint(
            RenderingHints.KEY_ANTIALIASING,
            RenderingHints.VALUE_ANTIALIAS_ON
        )
        graphics2d.setRenderingHint(
            RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY
        )

        val color = button!!.getBackground()

        // Vertical anchors paint the icon unrotated, then rotate the graphics for the text
        var affinetransform: AffineTransform? = null
        // Icon coordinates use r1 with x and y swapped because the layout was done in turned
        // coordinates, and the graphics are rotated only after the icon, so only the text is
        // turned.
        if (DockingAnchor.LEFT == toolwindowanchor || DockingAnchor.RIGHT == toolwindowanchor) {
            affinetransform = graphics2d.transform
            // For RIGHT, the rotation and translate(-2, -view.width) map a layout point (a, b) to
            // device (view.width - b, a - 2), so the text runs top to bottom; on a 20-wide button
            // a baseline at 14 lands at device x 6.
            if (DockingAnchor.RIGHT == toolwindowanchor) {
                if (icon != null) icon.paintIcon(view, graphics2d, r1.y, r1.x)
                graphics2d.rotate(Math.PI / 2)
                graphics2d
                    .translate(-2, -view.width)
            } else {
                // For LEFT the layout x counts up from the bottom edge, so the icon's top is
                // view.height - r1.x - iconHeight.
                if (icon != null) icon.paintIcon(
                    view,
                    graphics2d,
                    r1.y,
                    view.height - r1.x - icon.iconHeight
                )
                // This maps (a, b) to device (b, view.height + 2 - a), so the text runs bottom to
                // top; on an 80-high button, text starting at x 10 begins at device y 72.
                graphics2d.rotate(-Math.PI / 2)
                graphics2d
                    .translate(-view.height - 2, 0)
            }
        } else {
            if (icon != null) icon.paintIcon(view, graphics2d, r1.x, r1.y)
        }


        // An enabled button draws its text in the foreground color. A disabled one draws it in the
        // darker background color set here, or draws no text if it is selected.
        if (s != null) {
            if (buttonmodel.isEnabled()) {
                if (buttonmodel.isArmed() && buttonmodel.isPressed() || buttonmodel.isSelected()) {
                    (g as Graphics2D).setColor(color)
                } else {
                    (g as Graphics2D).setColor(button!!.getForeground())
                }
            } else {
                (g as Graphics2D).setColor(color.darker())
            }
            if (buttonmodel.isEnabled()) {
                (g as Graphics2D).setColor(button!!.getForeground())
                // The baseline is the top of the text box plus the font ascent, and the mnemonic
                // index underlines a character of the clipped label.
                BasicGraphicsUtils.drawString(
                    g,
                    label,
                    button!!.mnemonicIndex,
                    r2.x,
                    r2.y + fontMetrics.ascent
                )
            } else if (buttonmodel.isSelected()) {
                (g as Graphics2D).setColor(view.getBackground())
            } else {
                BasicGraphicsUtils.drawString(
                    g,
                    label,
                    button!!.mnemonicIndex,
                    r2.x,
                    r2.y + fontMetrics.ascent
                )
            }
        }
        // Restores the transform saved before the rotation, so later painting on g is unrotated.
        if (DockingAnchor.LEFT == toolwindowanchor || DockingAnchor.RIGHT == toolwindowanchor) {
            graphics2d.setTransform(affinetransform)
        }
    }

    /**
     * Hands all arguments unchanged to Synthetica's shared TabbedPanePainter.
     */
    fun paintTabbedPaneTab(
        c: JComponent?, state: SyntheticaState?, tabIndex: Int,
        side: Int, extra: Int, angle: Int, g: Graphics?, x: Int, y: Int, width: Int, height: Int
    ) {
        TabbedPanePainter.getInstance()
            .paintTabbedPaneTab(
                c,
                state,
                tabIndex,
                side,
                extra,
                angle,
                g,
                x,
                y,
                width,
                height
            )
    }
}
