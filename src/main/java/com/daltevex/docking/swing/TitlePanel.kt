/*
 * Paints a vertical two-colour gradient and animates it between an inactive look and an active
 * look. setActive loads start and end RGB channels for the top and bottom colours and resets the
 * step counter. A Swing timer then runs MyAnimator, which recomputes and synchronously repaints
 * the gradient once per step until step reaches STEPS. computeGradient interpolates both colours
 * from step, and paintComponent only draws the last computed pair.
 */
package com.daltevex.docking.swing

import java.awt.BorderLayout
import java.awt.Color
import java.awt.GradientPaint
import java.awt.Graphics
import java.awt.Graphics2D
import javax.swing.JPanel

class TitlePanel : JPanel(BorderLayout()) {

    /**
     * Animation progress from 0 (start colours) to STEPS (end colours).
     */
    private var step: Int = 0

    private var topStartRed: Float = 0.toFloat()
    private var topStartGreen: Float = 0.toFloat()
    private var topStartBlue: Float = 0.toFloat()
    private var topEndRed: Float = 0.toFloat()
    private var topEndGreen: Float = 0.toFloat()
    private var topEndBlue: Float = 0.toFloat()
    private var topColor: Color? = null

    private var bottomStartRed: Float = 0.toFloat()
    private var bottomStartGreen: Float = 0.toFloat()
    private var bottomStartBlue: Float = 0.toFloat()
    private var bottomEndRed: Float = 0.toFloat()
    private var bottomEndGreen: Float = 0.toFloat()
    private var bottomEndBlue: Float = 0.toFloat()
    private var bottomColor: Color? = null

    private val alarm: javax.swing.Timer
    private val animator = MyAnimator()

    private var active = false

    init {
        layout = BorderLayout()

        applyColors(false)
        // Starting at STEPS makes the first gradient the inactive end colours: GRAY_FROM on top
        // and GRAY_TO at the bottom.
        step = STEPS
        // A javax.swing.Timer runs its action on the event dispatch thread, so the animator can
        // paint directly.
        alarm = javax.swing.Timer(ALARM_INTERVAL) { animator.run() }
        computeGradient()
    }

    private inner class MyAnimator : Runnable {
        /**
         * paintImmediately paints each frame synchronously, so every step is drawn before the next
         * tick. Ticks continue until step reaches STEPS.
         */
        override fun run() {
            computeGradient()
            paintImmediately(0, 0, width, height)
            if (step < STEPS) {
                // The step is advanced after painting, so starting from step s draws frames s
                // through STEPS, one every ALARM_INTERVAL milliseconds.
                step = step + 1
                alarm.restart()
            } else {
                alarm.stop()
            }
        }
    }

    fun setActive(active: Boolean, animate: Boolean) {
        // Repeating the current state is ignored, so a running animation is not disturbed.
        if (active == this.active) return

        this.active = active

        alarm.stop()
        // Mirroring the step together with the swapped colours keeps the visible colour continuous
        // when an animation is reversed midway. Example with STEPS 7 at step 3: start + 3/7*(end -
        // start) becomes end' + 4/7*(start' - end'), which is the same colour.
        step = STEPS - step

        applyColors(active)

        if (animate) {
            alarm.restart()
        } else {
            step = STEPS
            computeGradient()
            repaint()
        }
    }

    /**
     * Active runs from gray to the light and base colours, and inactive runs back, so each mode's
     * start is the other's end.
     */
    private fun applyColors(active: Boolean) {
        if (active) {
            topStartRed = GRAY_FROM.red.toFloat()
            topStartGreen = GRAY_FROM.green.toFloat()
            topStartBlue = GRAY_FROM.blue.toFloat()
            topEndRed = LIGHT_COLOR.red.toFloat()
            topEndGreen = LIGHT_COLOR.green.toFloat()
            topEndBlue = LIGHT_COLOR.blue.toFloat()

            bottomStartRed = GRAY_TO.red.toFloat()
            bottomStartGreen = GRAY_TO.green.toFloat()
            bottomStartBlue = GRAY_TO.blue.toFloat()
            bottomEndRed = BASE_COLOR.red.toFloat()
            bottomEndGreen = BASE_COLOR.green.toFloat()
            bottomEndBlue = BASE_COLOR.blue.toFloat()
        } else {
            topStartRed = LIGHT_COLOR.red.toFloat()
            topStartGreen = LIGHT_COLOR.green.toFloat()
            topStartBlue = LIGHT_COLOR.blue.toFloat()
            topEndRed = GRAY_FROM.red.toFloat()
            topEndGreen = GRAY_FROM.green.toFloat()
            topEndBlue = GRAY_FROM.blue.toFloat()

            bottomStartRed = BASE_COLOR.red.toFloat()
            bottomStartGreen = BASE_COLOR.green.toFloat()
            bottomStartBlue = BASE_COLOR.blue.toFloat()
            bottomEndRed = GRAY_TO.red.toFloat()
            bottomEndGreen = GRAY_TO.green.toFloat()
            bottomEndBlue = GRAY_TO.blue.toFloat()
        }
    }

    /**
     * Linear interpolation per channel, truncated to Int and clamped to 0..255. Example: active
     * bottom red at step 3 is 184 + 3*(105 - 184)/7 = 150.14, giving 150.
     */
    private fun computeGradient() {
        // top

        var r = (topStartRed + step * (topEndRed - topStartRed) / STEPS).toInt()
        var g = (topStartGreen + step * (topEndGreen - topStartGreen) / STEPS).toInt()
        var b = (topStartBlue + step * (topEndBlue - topStartBlue) / STEPS).toInt()
        topColor = Color(Math.max(0, Math.min(r, 255)), Math.max(0, Math.min(g, 255)), Math.max(0, Math.min(b, 255)))

        // bottom
        r = (bottomStartRed + step * (bottomEndRed - bottomStartRed) / STEPS).toInt()
        g = (bottomStartGreen + step * (bottomEndGreen - bottomStartGreen) / STEPS).toInt()
        b = (bottomStartBlue + step * (bottomEndBlue - bottomStartBlue) / STEPS).toInt()
        bottomColor = Color(Math.max(0, Math.min(r, 255)), Math.max(0, Math.min(g, 255)), Math.max(0, Math.min(b, 255)))
    }

    override fun paintComponent(g: Graphics) {
        super.paintComponent(g)
        val g2d = g as Graphics2D
        // The gradient runs from topColor at y 0 to bottomColor at the panel's height.
        g2d.paint = GradientPaint(0f, 0f, topColor, 0f, height.toFloat(), bottomColor)
        g2d.fillRect(0, 0, width, height)
    }

    companion object {

        /**
         * Number of frames in a transition.
         */
        private val STEPS = 7

        /**
         * Milliseconds between animation frames.
         */
        private val ALARM_INTERVAL = 5

        private val GRAY_FROM = Color(184, 184, 184)
        private val GRAY_TO = Color(184, 184, 184)
        private val BASE_COLOR = Color(105, 128, 180)
        private val LIGHT_COLOR = BASE_COLOR.brighter()
    }
}
