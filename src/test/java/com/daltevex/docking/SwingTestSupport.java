/*
 * Helpers the Swing tests share. onEdt runs a call on the event dispatch thread, waits for it and
 * for the events it queued, and rethrows its exception on the test thread. findAll and button
 * search a component tree, and disposeWindows closes every window between tests.
 */
package com.daltevex.docking;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

/** Runs code on the event thread and finds components in a tree. */
public final class SwingTestSupport {
    private SwingTestSupport() {
    }

    /**
     * Checked exceptions are caught inside the call and rethrown here unwrapped. An Error, such as
     * a failed assertion, escapes invokeAndWait as an InvocationTargetException instead.
     */
    public static <T> T onEdt(Callable<T> call) throws Exception {
        AtomicReference<T> result = new AtomicReference<>();
        AtomicReference<Exception> failure = new AtomicReference<>();
        SwingUtilities.invokeAndWait(() -> {
            try {
                result.set(call.call());
            } catch (Exception e) {
                failure.set(e);
            }
        });
        // Lets the events the call queued (resizes, layouts) run before the test goes on.
        SwingUtilities.invokeAndWait(() -> { });
        if (failure.get() != null) {
            throw failure.get();
        }
        return result.get();
    }

    public static void onEdt(Runnable run) throws Exception {
        onEdt(() -> {
            run.run();
            return null;
        });
    }

    /**
     * The search adds each component before its children, so the first element is the outermost
     * match.
     */
    public static <T extends Component> List<T> findAll(Component root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof Container) {
            for (Component child : ((Container) root).getComponents()) {
                found.addAll(findAll(child, type));
            }
        }
        return found;
    }

    /**
     * The search takes the first match in tree order, comparing text or tooltip. If nothing
     * matches, it fails the test with an AssertionError.
     */
    public static AbstractButton button(Component root, String text) {
        for (AbstractButton b : findAll(root, AbstractButton.class)) {
            if (text.equals(b.getText()) || text.equals(b.getToolTipText())) {
                return b;
            }
        }
        throw new AssertionError("no button " + text);
    }

    public static void disposeWindows() throws Exception {
        onEdt(() -> {
            for (Window w : Window.getWindows()) {
                w.dispose();
            }
        });
    }
}
