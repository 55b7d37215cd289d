/*
 * Package-private class with no members; it declares nothing to use.
 */
package com.daltevex.docking;

class DockingConstants {
}
