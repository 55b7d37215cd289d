/*
 * Configures and paints docking view title bars from Synthetica defaults. installUI requires the
 * component to be a DockingViewTitleBar. It derives the title font and both title colors, lays
 * children out in a horizontal row inside an empty border, and then chooses the docking button
 * factory. paint fills the background through the shared docking painter and uses the selected
 * state for active bars. Each title bar gets its own delegate because the factory is held per
 * instance.
 */
package com.daltevex.docking.swing.plaf.basic

import androidx.compose.runtime.internal.StabilityInferred
import com.daltevex.docking.swing.DockingViewTitleBar
import com.daltevex.docking.swing.plaf.DockingViewTitleBarUI
import de.javasoft.docking.ui.BasicDockingPainter
import de.javasoft.docking.ui.controls.DockingButtonFactory
import de.javasoft.docking.ui.controls.IDockingButtonFactory
import de.javasoft.plaf.synthetica.SyntheticaLookAndFeel
import de.javasoft.plaf.synthetica.SyntheticaState
import java.awt.Color
import java.awt.Font
import java.awt.Graphics
import java.awt.Insets
import javax.swing.BoxLayout
import javax.swing.JComponent
import javax.swing.UIManager
import javax.swing.border.EmptyBorder
import javax.swing.plaf.ComponentUI
import javax.swing.plaf.FontUIResource
import javax.swing.plaf.UIResource

/**
 * Docking title bar UI implementation.
 *
 */
@StabilityInferred(parameters = 0)
open class BasicDockingViewTitleBarUI : DockingViewTitleBarUI() {
  /**
   * Gets the dockingButtonFactory attribute of the BasicDockingViewTitleBarUI object.
   *
   * @return The dockingButtonFactory value
   */
  var dockingButtonFactory: IDockingButtonFactory? = null
    /**
     * Assigned only by installDockingButtonFactory, so the value stays null until installUI has
     * run.
     */
    private set

  public override fun installUI(component: JComponent) {
    super.installUI(component)
    // The cast throws ClassCastException for any component that is not a DockingViewTitleBar.
    val titleBar = component as DockingViewTitleBar

    var f = component.getFont()
    // Only a missing font or one installed by a look and feel is replaced, so a font set by the
    // application stays in place.
    if ((f == null) || (f is UIResource)) {
      // Panel.font supplies the family and the size whenever the JYDocking keys give none.
      val base_font = UIManager.getFont("Panel.font")
      var font_style = Font.PLAIN
      val font_style_str = SyntheticaLookAndFeel.getString(
        "JYDocking.titlebar.font.style",
        component,
      )
      if (font_style_str != null) {
        // Style words combine by bitwise OR; for example, "BOLD ITALIC" yields Font.BOLD or
        // Font.ITALIC, and a string with neither word stays plain.
        if (font_style_str.contains("BOLD")) font_style = font_style or Font.BOLD
        if (font_style_str.contains("ITALIC")) font_style = font_style or Font.ITALIC
      }

      var size = 0f
      // A missing size key reads as 0 before scaling. A NullPointerException from the scaling step
      // is printed and leaves size at 0.
      try {
        size = SyntheticaLookAndFeel.getInstance().scaleFontSize(
          SyntheticaLookAndFeel.getInt(
            "JYDocking.titlebar.font.size",
            component,
            0,
          ),
        )
      } catch (e: NullPointerException) {
        // keep installing the look and feel even if font scaling fails
        e.printStackTrace()
      }
      // A zero result falls back to the base font size, for example 12 from a 12-point Panel.font.
      if (size == 0f) size = base_font.getSize().toFloat()

      var name = SyntheticaLookAndFeel.getString("JYDocking.titlebar.font.name", component)
      if (name == null) name = base_font.getFamily()
      // The float size is truncated, so a scaled size of 13.7 produces a 13-point font.
      f = FontUIResource(
        name,
        font_style,
        size.toInt(),
      )
      component.setFont(f)
    }

    var c = titleBar.getTitleForeground()
    // Both title colors follow the same replace-only-if-null-or-UIResource rule as the font, with
    // black as the fallback when the key is missing.
    if ((c == null) || (c is UIResource)) {
      c = SyntheticaLookAndFeel.getColor(
        "JYDocking.titlebar.foreground",
        component,
        Color.BLACK,
      )
      titleBar.setTitleForeground(c)
    }
    c = titleBar.getActiveTitleForeground()
    if ((c == null) || (c is UIResource)) {
      c = SyntheticaLookAndFeel.getColor(
        "JYDocking.titlebar.active.foreground",
        component,
        Color.BLACK,
      )
      titleBar.setActiveTitleForeground(c)
    }

    // Layout and border are set on every install without the UIResource check, so children line up
    // left to right and any earlier border is replaced.
    component.setLayout(BoxLayout(component, BoxLayout.LINE_AXIS))
    var insets = SyntheticaLookAndFeel.getInsets("JYDocking.titlebar.insets", component)
    // The default padding is 3 on top, 4 on the left, 1 at the bottom and 4 on the right.
    if (insets == null) insets = Insets(3, 4, 1, 4)
    component.setBorder(EmptyBorder(insets))

    installDockingButtonFactory(titleBar)
  }

  public override fun uninstallUI(component: JComponent) {
    super.uninstallUI(component)
  }

  /**
   * Covers the full component bounds from its own origin; the background is drawn first so the
   * border step draws over it.
   */
  override fun paint(g: Graphics, component: JComponent) {
    val x = 0
    val y = 0
    val w = component.getWidth()
    val h = component.getHeight()
    paintBackground(component, g, x, y, w, h)
    paintBorder(component, g, x, y, w, h)
  }

  protected open fun paintBackground(
    component: JComponent,
    g: Graphics?,
    x: Int,
    y: Int,
    w: Int,
    h: Int,
  ) {
    // Active bars are painted in the SELECTED state and inactive ones in the state built from 0. A
    // component that is not a DockingViewTitleBar throws ClassCastException here.
    BasicDockingPainter.getInstance().paintDockingTitleBarBackground(
      component,
      SyntheticaState(if ((component as DockingViewTitleBar).isActive) SyntheticaState.State.SELECTED.toInt() else 0),
      g,
      x,
      y,
      w,
      h,
    )
  }

  protected fun paintBorder(component: JComponent?, g: Graphics?, x: Int, y: Int, w: Int, h: Int) {
  }

  private fun installDockingButtonFactory(titleBar: DockingViewTitleBar) {
    val className =
      SyntheticaLookAndFeel.getString("JYDocking.dockingButtonFactory.className", titleBar)
    // With no class name configured, the default DockingButtonFactory is used; otherwise the named
    // class is loaded and created through its no-argument constructor.
    if (className == null) {
      this.dockingButtonFactory = DockingButtonFactory()
    } else {
      try {
        this.dockingButtonFactory =
          Class.forName(className).newInstance() as IDockingButtonFactory
      } catch (ex: Exception) {
        // Any loading, instantiation or cast failure is rethrown unchecked, so installUI fails
        // instead of continuing with the factory unset.
        throw RuntimeException(ex)
      }
    }
  }

  companion object {
    @Suppress("ACCIDENTAL_OVERRIDE")
    @JvmStatic
    fun createUI(component: JComponent?): ComponentUI? {
      // A fresh delegate is created for each component, since each instance holds its own button
      // factory.
      return BasicDockingViewTitleBarUI()
    }
  }
}
