package com.daltevex.util.swing;

/**
 * Something that lets go of what it holds when it is no longer needed.
 */
public interface Disposable {
    void dispose();
}
