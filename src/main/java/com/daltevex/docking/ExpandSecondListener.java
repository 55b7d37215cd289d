/*
 * Mirrors the expand-first arrow with the visibility test reversed. When the first part is missing
 * or hidden, the controlled size grows by the second part's extent; otherwise it drops to
 * minimumSizeOf. With no second part, a first-side divider shrinks to the first part's minimum,
 * which is 0 unless the split is collapsed.
 */
package com.daltevex.docking;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ExpandSecondListener extends MouseAdapter {

    final SplitDivider owner;


    ExpandSecondListener(SplitDivider owner) {
        super();
        this.owner = owner;
    }

    

    public void mouseClicked(MouseEvent e) {
        if (owner.split.second != null) {
            if (owner.split.first == null || !owner.split.first.isVisible()) {
                int size = owner.split.vertical ? owner.split.second.getHeight() : owner.split.second.getWidth();
                if (owner.firstSide) {
                    owner.split.setFirstSize(owner.split.firstSize + size);
                } else {
                    owner.split.setSecondSize(owner.split.secondSize + size);
                }
            } else {
                if (owner.firstSide) {
                    owner.split.setFirstSize(owner.minimumSizeOf(owner.split.first));
                } else {
                    owner.split.setSecondSize(owner.minimumSizeOf(owner.split.third));
                }

            }
        } else {
            if (owner.firstSide) {
                owner.split.setFirstSize(owner.minimumSizeOf(owner.split.first));
            }
        }
    }
}
