package com.daltevex.docking;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class SlideClickListener extends MouseAdapter {
  final DockHandle owner;

  SlideClickListener(DockHandle handle) {
    this.owner = handle;
  }

  @Override
  public void mouseClicked(MouseEvent e) {
    // Mirrors SlideToggleListener with the visible and hidden branches exchanged.
    if (this.owner.container.rightContent != null) {
      if ((this.owner.container.contentPanel != null)
          && (this.owner.container.contentPanel.isVisible())) {
        int bufSize = this.owner.container.vertical ? this.owner.container.rightContent
            .getHeight() : this.owner.container.rightContent.getWidth();
        if (this.owner.left) {
          this.owner.container.setSize(this.owner.container.leftOffset
              + bufSize);
        } else {
          this.owner.container.setOffset(this.owner.container.rightOffset
              + bufSize);
        }
      } else if (this.owner.left) {
        this.owner.container.setSize(owner.getVisibleSize(owner.container.contentPanel));
      } else {
        this.owner.container.setOffset(owner.getVisibleSize(owner.container.leftContent));
      }
    } else {
      // Without rightContent only the left handle reacts, using leftContent's extent: leftOffset
      // 80 and width 120 give size 200.
      int bufSize = this.owner.container.vertical ? this.owner.container.leftContent
          .getHeight() : this.owner.container.leftContent.getWidth();

      if (this.owner.left) {
        this.owner.container.setSize(this.owner.container.leftOffset
            + bufSize);
      }
    }
  }
}
