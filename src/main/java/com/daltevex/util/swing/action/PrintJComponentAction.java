package com.daltevex.util.swing.action;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;

import javax.swing.AbstractAction;
import javax.swing.JOptionPane;
import javax.swing.RootPaneContainer;

/**
 * "Print" action: prints the given component, or the content pane of a given window, on one page
 * through the system's print dialog.
 */
public class PrintJComponentAction extends AbstractAction implements Printable {

    private final Component component;

    public PrintJComponentAction(Component component) {
        super("Print");
        this.component = component;
    }

    /**
     * Prints only when the user confirms the print dialog.
     */
    public void actionPerformed(ActionEvent e) {
        PrinterJob job = PrinterJob.getPrinterJob();
        job.setPrintable(this);
        if (job.printDialog()) {
            try {
                job.print();
            } catch (PrinterException ex) {
                // A PrinterIOException carries no message of its own, only the IOException behind it.
                String message = ex.getMessage() != null ? ex.getMessage() : String.valueOf(ex.getCause() != null ? ex.getCause() : ex);
                JOptionPane.showMessageDialog(component, message, "Print", JOptionPane.ERROR_MESSAGE);
            }
        }
    }

    /**
     * Draws the component on the first page, scaled to fit the imageable area with its proportions
     * kept.
     */
    public int print(Graphics graphics, PageFormat pageFormat, int pageIndex) {
        Component printed = component instanceof RootPaneContainer
                ? ((RootPaneContainer) component).getContentPane() : component;
        if (pageIndex > 0 || printed.getWidth() <= 0 || printed.getHeight() <= 0) {
            return NO_SUCH_PAGE;
        }
        Graphics2D g2 = (Graphics2D) graphics;
        g2.translate(pageFormat.getImageableX(), pageFormat.getImageableY());
        double scale = Math.min(pageFormat.getImageableWidth() / printed.getWidth(),
                pageFormat.getImageableHeight() / printed.getHeight());
        g2.scale(scale, scale);
        printed.printAll(g2);
        return PAGE_EXISTS;
    }
}
