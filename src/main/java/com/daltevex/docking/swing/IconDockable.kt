/*
 * Adds an optional icon to a Dockable.
 */
package com.daltevex.docking.swing

import com.daltevex.docking.Dockable

import javax.swing.Icon

interface IconDockable<C> : Dockable<C> {

    val icon: Icon?

}
