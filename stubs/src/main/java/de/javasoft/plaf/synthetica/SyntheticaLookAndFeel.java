/*
 * Stand-in for JavaSoft's Synthetica look and feel (served by no registry here): a plain Synth
 * look and feel. Its static getters read the UIManager defaults, falling back as the callers ask.
 */
package de.javasoft.plaf.synthetica;

import java.awt.Color;
import java.awt.Component;
import java.awt.Insets;

import javax.swing.UIManager;
import javax.swing.plaf.synth.SynthLookAndFeel;

public class SyntheticaLookAndFeel extends SynthLookAndFeel {
  private static SyntheticaLookAndFeel instance;

  public SyntheticaLookAndFeel() {
    instance = this;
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
