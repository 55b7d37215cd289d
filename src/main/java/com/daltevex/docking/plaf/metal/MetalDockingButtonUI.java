/*
 * Paints a dock-bar button in a Metal style: a rounded outline inset three pixels, gradient fills
 * for pressed, selected and rollover states, and an icon plus text placed by
 * SwingUtilities.layoutCompoundLabel. Buttons on the left or right side are sized and laid out as
 * if they were horizontal. The graphics are then turned a quarter turn to draw the text
 * vertically, and the saved transform is restored at the end. One shared instance serves every
 * button, so the colour fields and the static scratch rectangles are shared by all of them.
 */
package com.daltevex.docking.plaf.metal;

import com.daltevex.docking.DockBarButton;
import com.daltevex.docking.Side;
import com.daltevex.docking.plaf.basic.BasicDockingButtonUI;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Paint;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;

import javax.swing.AbstractButton;
import javax.swing.ButtonModel;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicGraphicsUtils;

public class MetalDockingButtonUI extends BasicDockingButtonUI {
  /**
   * createUI returns this instance for every component, so all buttons share its fields.
   */
  private static final MetalDockingButtonUI metalDockingButtonUI = new MetalDockingButtonUI();
  /**
   * Guards the one-time colour lookup. Because the instance is shared, uninstalling from any
   * button clears the flag, and the next install reloads the colours.
   */
  private boolean defaults_initialized = false;

  protected Color focusColor;
  protected Color selectColor;
  protected Color disabledTextColor;

  public static ComponentUI createUI(JComponent c) {
    return metalDockingButtonUI;
  }

  @Override
  public void installDefaults(AbstractButton button) {
    super.installDefaults(button);
    if(!defaults_initialized) {
      // Keys are the property prefix plus a suffix such as "focus". A key that UIManager lacks
      // leaves that colour null.
      String pp = getPropertyPrefix();
      focusColor = UIManager.getColor(pp + "focus");
      selectColor = UIManager.getColor(pp + "select");
      disabledTextColor = UIManager.getColor(pp + "disabledText");
      defaults_initialized = true;
    }
  }

  @Override
  protected void uninstallDefaults(AbstractButton button) {
    super.uninstallDefaults(button);
    defaults_initialized = false;
  }

  protected Color getDisabledTextColor() {
    return disabledTextColor;
  }

  @Override
  public Dimension getPreferredSize(JComponent c) {
    final DockBarButton b = (DockBarButton) c;
    // Grows the basic size: the width is scaled by 1.1 and gains 4, and the height gains 4. A
    // 50x20 result becomes 59x24, since (int)(4 + 55.0) = 59.
    Dimension s = super.getPreferredSize(b);
    s.width = (int) (4 + s.width * 1.1f);
    s.height += 4;

    Side side = b.getSide();
    // Vertical sides swap the dimensions, giving 24x59 in that example, because the content is
    // drawn rotated.
    if(Side.LEFT == side || Side.RIGHT == side) {
      return new Dimension(s.height, s.width);
    } else {
      return s;
    }
  }


  @Override
  public void paint(Graphics g, JComponent c) {
    final DockBarButton b = (DockBarButton) c;

    final String text = b.getText();
    final Icon icon = (b.isEnabled()) ? b.getIcon() : b.getDisabledIcon();

    // With neither an icon nor text, the method returns before painting anything, including the
    // background.
    if(icon == null && text == null) return;

    final FontMetrics fm = b.getFontMetrics(b.getFont());

    insets = c.getInsets(insets);

    viewRect.x = insets.left;
    viewRect.y = insets.top;
    Side side = b.getSide();
    // For left and right sides the view is measured in rotated space, so its width is the
    // component's height and its height is the component's width.
    if(Side.LEFT == side || Side.RIGHT == side) {
      viewRect.height = c.getWidth() - (insets.left + insets.right);
      viewRect.width = c.getHeight() - (insets.top + insets.bottom);
    } else {
      viewRect.height = c.getHeight() - (insets.top + insets.bottom);
      viewRect.width = c.getWidth() - (insets.left + insets.right);
    }

    iconRect.y = iconRect.x = iconRect.width = iconRect.height = 0;
    textRect.y = textRect.x = textRect.width = textRect.height = 0;

    // Fills iconRect and textRect in that possibly rotated space and returns the text shortened to
    // fit. The icon-text gap is 0 when there is no text.
    final String clippedText = SwingUtilities.layoutCompoundLabel(
        c, fm, text, icon,
        b.getVerticalAlignment(), b.getHorizontalAlignment(),
        b.getVerticalTextPosition(), b.getHorizontalTextPosition(),
        viewRect, iconRect, textRect,
        b.getText() == null ? 0 : b.getIconTextGap()
    );

    final Graphics2D g2 = (Graphics2D) g;
    g2.setRenderingHint( RenderingHints.KEY_ANTIALIASING,
        RenderingHints.VALUE_ANTIALIAS_ON );
    g2.setRenderingHint( RenderingHints.KEY_RENDERING,
        RenderingHints.VALUE_RENDER_QUALITY );

    final ButtonModel model = b.getModel();

    final Color background = b.getBackground();

    // If isPaintingForPrint is not available, painting proceeds as on screen.
    boolean isPrinting = false;
    // isPaintingForPrint is missing on older runtimes
    try {
      isPrinting = c.isPaintingForPrint();
    } catch(NoSuchMethodError ex) {
      // ignore
    }

    // A button that is pressed and armed, or selected, gets a darker-to-brighter gradient. It runs
    // top to bottom on top and bottom bars and left to right otherwise. Printing uses a plain
    // darker fill instead.
    if( (model.isArmed() && model.isPressed()) || model.isSelected()) {
      Graphics2D g22 = (Graphics2D) g;
      final int w = b.getWidth()-6;
      final int h = b.getHeight()-6;
      Paint paint;
      if(!isPrinting) {
        if(Side.TOP == side || Side.BOTTOM == side) {
          paint = new GradientPaint(0, 0, background.darker(), 0, b.getHeight(), background.brighter());
        } else {
          paint = new GradientPaint(0, 0, background.darker(), b.getWidth(), 0, background.brighter());
        }
      } else {
        paint =  background.darker();
      }
      g22.setPaint(paint);
      g22.fillRoundRect(3, 3, w, h, 5, 5);
      g.setColor(Color.black);
      g.drawRoundRect(3, 3, b.getWidth()-6, b.getHeight()-6, 5, 5);
    } else {
      g.setColor(background);
      g.fillRoundRect(3, 3, b.getWidth()-6, b.getHeight()-6, 5, 5);
      g.setColor(Color.GRAY);
      g.drawRoundRect(3, 3, b.getWidth()-6, b.getHeight()-6, 5, 5);
    }

    // Rollover adds a background-to-white gradient only when the button is unpressed and
    // unselected. It then always redraws the outline in dark gray over the outline drawn above.
    if(model.isRollover()) {
      if( (!model.isArmed() && !model.isPressed()) && !model.isSelected()) {
        Graphics2D g2d = (Graphics2D) g;
        Paint paint;
        if(!isPrinting) {
          if(Side.TOP == side || Side.BOTTOM == side) {
            paint = new GradientPaint(0, 0, background, 0, b.getHeight(),
                Color.white);
          } else {
            paint = new GradientPaint(0, 0, background, b.getWidth(), 0,
                Color.white);

          }

        } else {
          paint =  background.darker();
        }

        g2d.setPaint(paint);
        g2d.fillRoundRect(3, 3, b.getWidth()-6, b.getHeight()-6, 5, 5);
      }

      g.setColor(Color.darkGray);
      g.drawRoundRect(3, 3, b.getWidth()-6, b.getHeight()-6, 5, 5);
    }

    AffineTransform tx = null;
    // The icon is painted before rotating, so it stays upright. Its layout x and y are swapped
    // into device coordinates, and on the left side x is mirrored against the height.
    if(Side.LEFT == side || Side.RIGHT == side) {
      tx = g2.getTransform();

      if(Side.RIGHT == side) {
        if (icon != null) {
          icon.paintIcon(c, g2, iconRect.y, iconRect.x);
        }
        // After this rotate and translate, a layout point (x, y) lands at device (width - y, x),
        // so text runs top to bottom.
        g2.rotate(Math.PI / 2);
        g2.translate(0, -c.getWidth());
      } else { // left
        if(icon != null) {
          icon.paintIcon(c, g2, iconRect.y, c.getHeight() - iconRect.x - icon.getIconHeight());
        }
        // Here a layout point (x, y) lands at device (y, height - x), so text runs bottom to top.
        g2.rotate(-Math.PI / 2);
        g2.translate(- c.getHeight(), 0);
      }
    } else {
      if (icon != null) {
        icon.paintIcon(c, g2, iconRect.x, iconRect.y);
      }
    }

    if (text != null) {
      if (model.isEnabled()) {
        if ((model.isArmed() && model.isPressed()) || model.isSelected()) {
          g.setColor(background);
        } else {
          g.setColor(b.getForeground());
        }
      } else {
        g.setColor(background.darker());
      }

      // Enabled text uses the foreground colour. Disabled text uses the background colour when
      // selected, otherwise the disabled text colour from the defaults.
      if (model.isEnabled()) {
        g.setColor(b.getForeground());
        // The baseline is the top of textRect plus the font ascent. The mnemonic index marks which
        // character is underlined.
        BasicGraphicsUtils.drawString(g, clippedText, b.getMnemonicIndex(), textRect.x, textRect.y + fm.getAscent());
      } else {
        if (model.isSelected()) {
          g.setColor(c.getBackground());
        } else {
          g.setColor(getDisabledTextColor());
        }
        BasicGraphicsUtils.drawString(g, clippedText, b.getMnemonicIndex(), textRect.x, textRect.y + fm.getAscent());
      }
    }

    // Restores the transform saved before rotating, so later painting on this Graphics is not
    // rotated.
    if(Side.LEFT == side || Side.RIGHT == side) {
      g2.setTransform(tx);
    }
  }

  /**
   * Scratch geometry shared by every paint call on every button. Each paint overwrites these
   * values before using them.
   */
  private static final Rectangle iconRect = new Rectangle();
  private static final Rectangle textRect = new Rectangle();
  private static final Rectangle viewRect = new Rectangle();
  private static Insets insets = new Insets(0,0,0,0);
}
