/*
 * Stand-in for JavaSoft's Synthetica look and feel (served by no registry here): a plain Synth
 * look and feel, one style of black Dialog text on light grey for every region, with opaque
 * panels and room around menu titles, and the same font and colours as UIManager defaults. Its
 * static getters read the UIManager defaults, falling back as the callers ask.
 */
package de.javasoft.plaf.synthetica;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Insets;
import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;

import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.FontUIResource;
import javax.swing.plaf.synth.SynthLookAndFeel;

public class SyntheticaLookAndFeel extends SynthLookAndFeel {
  private static final String STYLE = "<synth><style id=\"plain\"><font name=\"Dialog\" size=\"12\"/>"
      + "<state><color value=\"#000000\" type=\"FOREGROUND\"/><color value=\"#000000\" type=\"TEXT_FOREGROUND\"/>"
      + "<color value=\"#EEEEEE\" type=\"BACKGROUND\"/></state></style>"
      + "<style id=\"panel\"><opaque value=\"true\"/></style>"
      + "<style id=\"menu\"><insets top=\"2\" left=\"6\" bottom=\"2\" right=\"6\"/></style>"
      + "<bind style=\"plain\" type=\"region\" key=\".*\"/><bind style=\"panel\" type=\"region\" key=\"Panel\"/>"
      + "<bind style=\"menu\" type=\"region\" key=\"Menu\"/></synth>";

  private static SyntheticaLookAndFeel instance;

  public SyntheticaLookAndFeel() {
    instance = this;
    try {
      load(new ByteArrayInputStream(STYLE.getBytes(StandardCharsets.UTF_8)), SyntheticaLookAndFeel.class);
    } catch (ParseException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public UIDefaults getDefaults() {
    UIDefaults defaults = super.getDefaults();
    for (String prefix : new String[] {"Panel", "Label", "Button", "ToggleButton"}) {
      defaults.put(prefix + ".font", new FontUIResource(Font.DIALOG, Font.PLAIN, 12));
      defaults.put(prefix + ".foreground", new ColorUIResource(Color.BLACK));
      defaults.put(prefix + ".background", new ColorUIResource(0xEEEEEE));
    }
    return defaults;
  }

  public static SyntheticaLookAndFeel getInstance() {
    return instance == null ? new SyntheticaLookAndFeel() : instance;
  }

  @Override
  public String getName() {
    return "Synthetica";
  }

  @Override
  public String getID() {
    return "Synthetica";
  }

  @Override
  public String getDescription() {
    return "Stand-in for the Synthetica look and feel";
  }

  /** The stand-in does not scale fonts. */
  public float scaleFontSize(int size) {
    return size;
  }

  public static String getString(String key, Component c) {
    return UIManager.getString(key);
  }

  public static Insets getInsets(String key, Component c) {
    return UIManager.getInsets(key);
  }

  public static Color getColor(String key, Component c, Color defaultColor) {
    Color color = UIManager.getColor(key);
    return color == null ? defaultColor : color;
  }

  public static int getInt(String key, Component c, int defaultValue) {
    Object value = UIManager.get(key);
    return value instanceof Integer ? (Integer) value : defaultValue;
  }

  public static boolean getBoolean(String key, Component c, boolean defaultValue) {
    Object value = UIManager.get(key);
    return value instanceof Boolean ? (Boolean) value : defaultValue;
  }
}
