/*
 * Checks the window the model opens at start, with its placement, size and initial control texts,
 * and the look-and-feel options that _common_initialization reads from the arguments.
 */
package garrivo;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Point;
import java.awt.Window;

import javax.swing.JFrame;
import javax.swing.UIManager;

import org.junit.jupiter.api.Test;

class StartTest {
  @Test
  void startShowsTheWindowWithTheInitialValues() {
    force_laws model = new force_laws(new String[0]);
    force_lawsView view = model._view;
    JFrame frame = (JFrame) view.drawingFrame;
    // The constructor that takes arguments shows the frame itself; the test makes no setVisible
    // call.
    assertTrue(frame.isShowing());
    assertEquals("Force laws", frame.getTitle());
    assertEquals(new Point(281, 170), frame.getLocation());
    assertEquals(562, frame.getWidth());
    assertEquals(605, frame.getHeight());
    assertEquals("-2", view.forceExponentField.getText());
    assertEquals("0.8", view.velocityField.getText());
    assertEquals("1", view.SPDField.getText());
    assertEquals("75", view.trailLengthField.getText());
    assertEquals("play", view.playPauseButton.getText());
    assertTrue(view.plottingPanel.isShowing());
    Ui.close(model);
  }

  @Test
  void lookAndFeelOption() throws Exception {
    String initial = UIManager.getLookAndFeel().getClass().getName();
    try {
      // These options change global Swing state, the look and feel and the default window
      // decoration, which the finally block restores so later tests see the initial state.
      force_laws._common_initialization(new String[] {"-_doNotDecorateWindows", "-_lookAndFeel", "nimbus"});
      assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
      assertFalse(JFrame.isDefaultLookAndFeelDecorated());
      force_laws._common_initialization(new String[] {"-_lookAndFeel", "NoSuchLook"});
      assertEquals("Nimbus", UIManager.getLookAndFeel().getName(), "an unknown name leaves the look and feel");
    } finally {
      UIManager.setLookAndFeel(initial);
      JFrame.setDefaultLookAndFeelDecorated(false);
    }
  }
}
