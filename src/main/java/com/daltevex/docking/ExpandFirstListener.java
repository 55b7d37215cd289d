/*
 * Handles clicks on the expand-first arrow. When the first part is visible, the controlled size
 * grows by the second part's extent; when it is missing or hidden, the size drops to
 * minimumSizeOf. With no second part, only a first-side divider acts, growing by the third part's
 * extent.
 */
package com.daltevex.docking;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ExpandFirstListener extends MouseAdapter {

    final SplitDivider owner;


    ExpandFirstListener(SplitDivider owner) {
        super();
        
        this.owner = owner;
    }

    public void mouseClicked(MouseEvent e) {
        if (owner.split.second != null) {
            if (owner.split.first != null && owner.split.first.isVisible()) {
                int size = owner.split.vertical ? owner.split.second.getHeight() : owner.split.second.getWidth();
                if (owner.firstSide) {
                    // Example: firstSize 200 and a second part 150 wide in a horizontal split give
                    // 350.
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
            int size = owner.split.vertical ? owner.split.third.getHeight() : owner.split.third.getWidth();
            if (owner.firstSide) {
                owner.split.setFirstSize(owner.split.firstSize + size);
            }
        }
    }
}
