/*
 * Holds a visibility flag and a current state type. setState rejects null and also records DOCKED
 * or SLIDE in dockedState, so a later FLOATING state leaves that value unchanged.
 */
package com.daltevex.docking;

public class DockState {
    private boolean visible;
    private DockStateType dockedState;
    private DockStateType state;

    boolean isVisible() {
        return this.visible;
    }

    boolean isFloating() {
        // A state never set is null and reports false.
        if (DockStateType.FLOATING == this.state) {
            return true;
        }
        return false;
    }

    void setVisible(boolean b) {
        this.visible = b;
    }

    void setState(DockStateType type) {
        if (type == null) {
            throw new IllegalArgumentException("type cannot be null");
        }

        if (DockStateType.DOCKED == type || DockStateType.SLIDE == type) {
            this.dockedState = type;
        }
        this.state = type;
    }
}
