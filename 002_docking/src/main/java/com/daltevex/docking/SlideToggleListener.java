package com.daltevex.docking;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class SlideToggleListener extends MouseAdapter {
  final DockHandle owner;

  SlideToggleListener(DockHandle handle) {
    this.owner = handle;
  }

  @Override
  public void mouseClicked(MouseEvent e) {
    // Without rightContent only the left handle reacts.
    if (owner.container.rightContent != null) {
      // While contentPanel is visible, values come from visible extents.
      if ((owner.container.contentPanel != null) && (owner.container.contentPanel.isVisible())) {
        if (this.owner.left) {
          owner.container.setSize(owner.getVisibleSize(owner.container.contentPanel));
        } else {
          owner.container.setOffset(owner.getVisibleSize(owner.container.leftContent));
        }
      } else {
        // Otherwise stored offset plus rightContent's extent: horizontal, leftOffset 100 and width
        // 200 give size 300.
        int bufSize = owner.container.vertical ? owner.container.rightContent.getHeight() : owner.container.rightContent
            .getWidth();
        if (this.owner.left) {
          owner.container.setSize(owner.container.leftOffset + bufSize);
        } else {
          owner.container.setOffset(owner.container.rightOffset + bufSize);
        }
      }
    } else {
      if (this.owner.left) {
        this.owner.container.setSize(owner.getVisibleSize(owner.container.contentPanel));
      }
    }
  }
}
