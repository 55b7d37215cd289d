/*
 * Configures and paints the content pane of a docking view from the JYDocking.contentPane
 * Synthetica keys. installUI sets opacity and an empty border. paint adds a painter-drawn
 * background only when the parent docking view asks for one. Every content pane shares one
 * delegate, so the class keeps no per-component state.
 */
package com.daltevex.docking.swing.plaf.basic

import androidx.compose.runtime.internal.StabilityInferred
import com.daltevex.docking.swing.DockingView
import com.daltevex.docking.swing.plaf.DockingViewContentPaneUI
import de.javasoft.docking.ui.BasicDockingPainter
import de.javasoft.plaf.synthetica.SyntheticaLookAndFeel
import de.javasoft.plaf.synthetica.SyntheticaState
import java.awt.Graphics
import java.awt.Insets
import javax.swing.JComponent
import javax.swing.border.EmptyBorder
import javax.swing.plaf.BorderUIResource
import javax.swing.plaf.ComponentUI
import javax.swing.plaf.UIResource

/**
 * Docking content pane UI implementation.
 *
 */
@StabilityInferred(parameters = 1)
open class BasicDockingViewContentPaneUI :
  DockingViewContentPaneUI() {

  public override fun installUI(component: JComponent) {
    super.installUI(component)
    installDefaults(component)
  }

  public override fun uninstallUI(component: JComponent) {
    super.uninstallUI(component)
  }

  /**
   * Opacity defaults to false when the key is absent. The border is replaced only if none is set
   * or the current one came from a look and feel (UIResource), so a border set by the application
   * survives reinstalls.
   */
  protected fun installDefaults(component: JComponent) {
    component.setOpaque(
      SyntheticaLookAndFeel.getBoolean(
        "JYDocking.contentPane.opaque",
        component,
        false,
      ),
    )

    if ((component.border == null) || (component.border is UIResource)) {
      var insets = SyntheticaLookAndFeel.getInsets("JYDocking.contentPane.insets", component)
      // For example, with no JYDocking.contentPane.insets value the pane gets a 1-pixel empty
      // border on all four sides.
      if (insets == null) insets = Insets(1, 1, 1, 1) // safety default
      // Wrapping the border in BorderUIResource marks it as owned by the look and feel, so the
      // check above replaces it on the next install.
      component.border = BorderUIResource(EmptyBorder(insets))
    }
  }

  override fun paint(g: Graphics, component: JComponent) {
    super.paint(g, component)
    // Only a DockingView parent with paintContentPaneBackground set gets the extra background; any
    // other parent leaves just the superclass painting.
    if (component.getParent() is DockingView) {
      val dockingView = component.getParent() as DockingView
      if (dockingView.paintContentPaneBackground) {
        paintBackground(component, g, 0, 0, component.getWidth(), component.getHeight())
      }
    }
  }

  protected open fun paintBackground(
    component: JComponent?,
    g: Graphics?,
    x: Int,
    y: Int,
    w: Int,
    h: Int,
  ) {
    // The same fixed state is passed every time, whatever the component's focus or activity.
    BasicDockingPainter.getInstance().paintDockingContentPaneBackground(
      component,
      SyntheticaState(0),
      g,
      x,
      y,
      w,
      h,
    )
  }

  companion object {
    /**
     * Created once when the companion is initialized; createUI returns this object for every
     * component and ignores its argument.
     */
    private val instance = BasicDockingViewContentPaneUI()

    // shared stateless instance
    @Suppress("ACCIDENTAL_OVERRIDE")
    @JvmStatic
    fun createUI(component: JComponent?): ComponentUI {
      return instance
    }
  }
}
