/*
 * Paints a dock-bar button with the Synthetica look and feel by drawing it as a tabbed-pane tab
 * through TabbedPanePainter, then adding the icon and text on top. The button model's flags are
 * turned into a SyntheticaState. The bar side chooses the tab placement, a rotation of -90, 90 or
 * 0 degrees, and the tab size passed to the painter. Left and right buttons are laid out as if
 * horizontal and drawn through a rotated Graphics, which is restored at the end. One shared
 * instance and static scratch rectangles serve every button.
 */
package com.daltevex.docking.plaf.synth;

import com.daltevex.docking.DockBarButton;
import com.daltevex.docking.Side;
import com.daltevex.docking.plaf.basic.BasicDockingButtonUI;

import de.javasoft.plaf.synthetica.SyntheticaState;
import de.javasoft.plaf.synthetica.painter.TabbedPanePainter;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;

import javax.swing.ButtonModel;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicGraphicsUtils;

public class SynthDockingButtonUI extends BasicDockingButtonUI {
  private static final SynthDockingButtonUI synthDockingButtonUI = new SynthDockingButtonUI();

  public static ComponentUI createUI(JComponent c) {
    return synthDockingButtonUI;
  }

  @Override
  public Dimension getPreferredSize(JComponent c) {
    final DockBarButton b = (DockBarButton) c;
    // Both branches add 4 to the width, and the height also gains 4. A basic 50x20 becomes 54x24,
    // swapped to 24x54 for left and right sides.
    Dimension s = super.getPreferredSize(b);

    Side side = b.getSide();
    if(Side.LEFT == side || Side.RIGHT == side) {
      s.width = (int) (4 + s.width * 1.0f);
    } else {
      s.width = (int) (4 + s.width * 1.0f);
    }
    s.height += 4;

    if(Side.LEFT == side || Side.RIGHT == side) {
      return new Dimension(s.height, s.width);
    } else {
      return s;
    }
  }

  @Override public void paint(Graphics g, JComponent c) {

    Dimension size = c.getSize();

    final DockBarButton b = (DockBarButton) c;
    Side side = b.getSide();

    final ButtonModel model = b.getModel();

    // Each model flag that is true is passed to setState in turn: pressed, selected, armed,
    // disabled, then rollover.
    SyntheticaState state = new SyntheticaState();


    if (model.isPressed()) {
      state.setState( SyntheticaState.State.PRESSED);
    }
    if (model.isSelected()) {
      state.setState(SyntheticaState.State.SELECTED);
    }
    if (model.isArmed()) {
      state.setState(SyntheticaState.State.ACTIVE);
    }
    if (!model.isEnabled()) {
      state.setState(SyntheticaState.State.DISABLED);
    }
    if (model.isRollover()) {
      state.setState(SyntheticaState.State.HOVER);
    }

    int tabPlacement;
    int tabIndex;
    int rotation;
    int x;
    int y;
    int w;
    int h;
    // For vertical sides the width and height given to the painter are swapped, so the tab is
    // described in its unrotated shape along with the rotation. The run count passed below is the
    // literal 0.
    if (side == Side.LEFT) {
      tabPlacement = SwingConstants.LEFT;
      tabIndex = 0;
      rotation = -90;
      x = 0;
      y = 0;
      w = size.height;
      h = size.width;

    }
    else if (side == Side.RIGHT) {
      tabPlacement = SwingConstants.RIGHT;
      tabIndex = 0;
      rotation = 90;
      x = 0;
      y = 0;
      w = size.height;
      h = size.width;

    }
    else if (side == Side.TOP) {
      tabPlacement = SwingConstants.TOP;
      tabIndex = 0;
      rotation = 0;
      x = 0;
      y = 0;
      w = size.width;
      h = size.height;
    }
    else if (side == Side.BOTTOM) {
      tabPlacement = SwingConstants.BOTTOM;
      tabIndex = 0;
      rotation = 0;
      x = 0;
      y = 0;
      w = size.width;
      h = size.height;
    }
    else {
      tabPlacement = 0;
      tabIndex = 0;
      rotation = 0;
      x = 0;
      y = 0;
      w = size.width;
      h = size.height;
    }

    // The tab is painted before the early return below, so a button with no icon and no text still
    // shows its tab.
    paintTabbedPaneTab( c,  state,  tabIndex,  tabPlacement,  0,  rotation,  g,  x,  y,  w,  h) ;


    final String text = b.getText();
    final Icon icon = (b.isEnabled()) ? b.getIcon() : b.getDisabledIcon();



    if(icon == null && text == null) return;

    Font f = b.getFont();
    // Selected buttons use bold text. The metrics come from that same font, so the layout width
    // matches what is drawn.
    if (model.isSelected()) {
      f = f.deriveFont(Font.BOLD);
    }
    g.setFont(f);
    final FontMetrics fm = b.getFontMetrics(f);

    inset = c.getInsets(inset);

    viewRect.x = inset.left;
    viewRect.y = inset.top;
    // For left and right sides the view is measured in rotated space, with width and height taken
    // from the component's height and width.
    if(Side.LEFT == side || Side.RIGHT == side) {
      viewRect.height = c.getWidth() - (inset.left + inset.right);
      viewRect.width = c.getHeight() - (inset.top + inset.bottom);
    } else {
      viewRect.height = c.getHeight() - (inset.top + inset.bottom);
      viewRect.width = c.getWidth() - (inset.left + inset.right);
    }

    iconRect.y = iconRect.x = iconRect.width = iconRect.height = 0;
    textRect.y = textRect.x = textRect.width = textRect.height = 0;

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

    final Color background = b.getBackground();

    AffineTransform tx = null;
    // The icon is painted before rotating, so it stays upright. Its layout coordinates are
    // swapped, and on the left side x is mirrored against the height.
    if(Side.LEFT == side || Side.RIGHT == side) {
      tx = g2.getTransform();

      if(Side.RIGHT == side) {
        if (icon != null) {
          icon.paintIcon(c, g2, iconRect.y, iconRect.x);
        }
        // A layout point (x, y) lands at device (width - y, x - 2), so text runs top to bottom,
        // two pixels higher.
        g2.rotate(Math.PI / 2);
        g2.translate(-2, -c.getWidth());
      } else { // left
        if(icon != null) {
          icon.paintIcon(c, g2, iconRect.y, c.getHeight() - iconRect.x - icon.getIconHeight());
        }
        // A layout point (x, y) lands at device (y, height + 2 - x), so text runs bottom to top,
        // two pixels lower.
        g2.rotate(-Math.PI / 2);
        g2.translate(-c.getHeight()-2 , 0);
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

      // Enabled text is drawn in the foreground colour. Disabled text is drawn only when not
      // selected, in the darker background colour set just above.
      if (model.isEnabled()) {
        g.setColor(b.getForeground());
        BasicGraphicsUtils.drawString(g, clippedText, b.getMnemonicIndex(), textRect.x, textRect.y + fm.getAscent());
      } else {
        if (model.isSelected()) {
          g.setColor(c.getBackground());
        } else {
          BasicGraphicsUtils.drawString(g, clippedText, b.getMnemonicIndex(), textRect.x, textRect.y + fm.getAscent());
        }

      }
    }

    // Restores the transform saved before rotating, so later painting is not rotated.
    if(Side.LEFT == side || Side.RIGHT == side) {
      g2.setTransform(tx);
    }
  }





  /**
   * Forwards every argument unchanged to the shared TabbedPanePainter instance.
   */
  public void paintTabbedPaneTab( JComponent c, SyntheticaState state, int tabIndex,  int tabPlacement,  int runCount,  int rotation,
      Graphics graphics,  int x,  int y,  int w,  int h) {
    TabbedPanePainter.getInstance().paintTabbedPaneTab(c,state,tabIndex,tabPlacement,runCount,rotation,graphics,x,y,w,h);
  }




  /**
   * Scratch geometry shared by every paint call on every button. Each paint resets these values
   * before using them.
   */
  private static final Rectangle iconRect = new Rectangle();
  private static final Rectangle textRect = new Rectangle();
  private static final Rectangle viewRect = new Rectangle();
  private static Insets inset = new Insets(0,0,0,0);
}
