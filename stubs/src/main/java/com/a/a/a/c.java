/*
 * Stand-in for the obfuscated name of IntelliJ's form spacer that DockingContainer.buildLayout
 * calls: forms_rt's Spacer under that name.
 */
package com.a.a.a;

import com.intellij.uiDesigner.core.Spacer;

public class c extends Spacer {
}
