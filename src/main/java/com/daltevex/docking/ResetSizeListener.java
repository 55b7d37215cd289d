/*
 * Any click, whatever its count, splits the owning divider's space evenly through resetSize.
 */
package com.daltevex.docking;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ResetSizeListener extends MouseAdapter {

    final SplitDivider owner;

    ResetSizeListener(SplitDivider owner) {
        super();
        this.owner = owner;
    }

    

    public void mouseClicked(MouseEvent e) {
        owner.resetSize();
    }
}
