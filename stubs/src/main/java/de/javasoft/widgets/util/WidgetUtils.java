/*
 * Stand-in for JavaSoft's widget utilities (served by no registry here): adds a resource bundle's
 * entries to look-and-feel defaults.
 */
package de.javasoft.widgets.util;

import java.util.ResourceBundle;

import org.jdesktop.swingx.plaf.DefaultsList;

public final class WidgetUtils {
  private WidgetUtils() {
  }

  /** Throws MissingResourceException when there is no such bundle. */
  public static void addResourceBundleToDefaults(String bundleName, DefaultsList defaults) {
    ResourceBundle bundle = ResourceBundle.getBundle(bundleName);
    for (String key : bundle.keySet()) {
      defaults.add(key, bundle.getString(key));
    }
  }
}
