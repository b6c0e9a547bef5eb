/*
 * Helpers that run actions on the Swing event thread, answer modal dialogs from the test thread,
 * and read back trail points and painted pixels. An action that opens a dialog is instead posted
 * with invokeLater, and answer then closes the dialog.
 */
package garrivo;

import static org.junit.jupiter.api.Assertions.fail;

import java.awt.Window;
import java.awt.geom.Path2D;
import java.awt.geom.PathIterator;
import java.awt.image.BufferedImage;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/** Drives force_laws as a user does: on the event thread, answering its dialogs. */
final class Ui {
  private Ui() { }

  static void edt(Runnable action) {
    try {
      // Blocks until the action ends, and rethrows its checked exceptions as
      // IllegalStateException.
      SwingUtilities.invokeAndWait(action);
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
  }

  static void click(AbstractButton button) { edt(button::doClick); }

  /** Types the text into the field and presses Enter */
  static void enter(JTextField field, String text) {
    edt(() -> {
      field.setText(text);
      field.postActionEvent();
    });
  }

  static void steps(force_laws model, int count) {
    edt(() -> {
      for (int i = 0; i < count; i++) model._simulation.step();
    });
  }

  static JDialog waitForDialog() throws InterruptedException {
    // Polls 400 times at 25 ms, about 10 seconds, and returns the first showing JDialog it finds.
    for (int i = 0; i < 400; i++) {
      for (Window window : Window.getWindows()) {
        if (window instanceof JDialog && window.isShowing()) return (JDialog) window;
      }
      Thread.sleep(25);
    }
    // fail always throws; its generic return type only lets the method compile.
    return fail("no dialog opened");
  }

  /** Answers the open option dialog and returns its message once the code that opened it went on */
  static String answer(JDialog dialog, Object option) throws InterruptedException {
    // Component 0 of the dialog's content pane is the JOptionPane, and setting its value closes
    // the dialog.
    JOptionPane pane = (JOptionPane) dialog.getContentPane().getComponent(0);
    SwingUtilities.invokeLater(() -> pane.setValue(option));
    while (dialog.isShowing()) Thread.sleep(10);
    // This empty event runs only after the event that opened the dialog has finished, so the code
    // after the dialog has run.
    edt(() -> { });
    return pane.getMessage().toString();
  }

  static int points(Path2D trail) {
    int count = 0;
    for (PathIterator it = trail.getPathIterator(null); !it.isDone(); it.next()) count++;
    return count;
  }

  static int[] pixels(JComponent component) {
    // The component must already have a non-zero size, because BufferedImage rejects a zero width
    // or height.
    BufferedImage image = new BufferedImage(component.getWidth(), component.getHeight(), BufferedImage.TYPE_INT_RGB);
    edt(() -> component.paint(image.getGraphics()));
    return image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
  }

  static void close(force_laws model) {
    model._pause();
    edt(((Window) model._view.drawingFrame)::dispose);
  }
}
