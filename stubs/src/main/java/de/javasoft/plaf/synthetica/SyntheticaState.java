/*
 * Stand-in for Synthetica's paint state (JavaSoft's look and feel, served by no registry here): a
 * set of state flags.
 */
package de.javasoft.plaf.synthetica;

public class SyntheticaState {
  public enum State {
    HOVER(1), PRESSED(2), SELECTED(4), ACTIVE(8), DISABLED(16);

    private final int bit;

    State(int bit) {
      this.bit = bit;
    }

    public int toInt() {
      return bit;
    }
  }

  private int state;

  public SyntheticaState() {
    this(0);
  }

  public SyntheticaState(int state) {
    this.state = state;
  }

  /** Adds the flag; flags set before stay set. */
  public void setState(State flag) {
    state |= flag.toInt();
  }

  public boolean isSet(State flag) {
    return (state & flag.toInt()) != 0;
  }
}
