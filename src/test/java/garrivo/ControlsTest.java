/*
 * Drives each control of the model's window as a user would, then checks the model variables and
 * field texts that follow. JUnit builds a new test instance, and so a new model, for each test,
 * and close pauses and disposes it afterwards. Several tests take steps first so that a reset can
 * be told apart from the start state.
 */
package garrivo;

import static garrivo.Ui.*;
import static org.junit.jupiter.api.Assertions.*;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class ControlsTest {
  private final force_laws model = new force_laws(new String[0]);
  private final force_lawsView view = model._view;

  @AfterEach
  void close() { Ui.close(model); }

  /**
   * The state after a view reset: paused, particle at (1, 0) with velocity (0, vy), time 0, and a
   * trail that holds only the start point.
   */
  private void assertViewReset(double vy) {
    assertTrue(model._simulation.isPaused());
    assertArrayEquals(new double[] {1, 0, 0, vy, 0}, new double[] {model.x, model.y, model.vx, model.vy, model.t});
    assertEquals(1, points(view.orbitTrail));
  }

  @Test
  void playPauseButton() {
    click(view.playPauseButton);
    assertTrue(model._simulation.isPlaying());
    assertEquals("pause", view.playPauseButton.getText());
    click(view.playPauseButton);
    assertTrue(model._simulation.isPaused());
    assertEquals("play", view.playPauseButton.getText());
  }

  @Test
  void resetViewAndPlayInstantly() {
    enter(view.trailLengthField, "30");
    steps(model, 10);
    click(view.resetViewButton);
    assertViewReset(0.8);
    // A view reset puts position and velocity back but keeps the trail length the user typed, in
    // the field and in the model.
    assertEquals("30", view.trailLengthField.getText());
    assertEquals(30, model.trailMaxPointsInput);

    click(view.instantPlayCheckBox);
    assertTrue(model.instantPlay);
    // With instant play on, the same reset ends playing instead of paused.
    click(view.resetViewButton);
    assertTrue(model._simulation.isPlaying());
  }

  @Test
  void forceLawField() {
    steps(model, 10);
    enter(view.forceExponentField, "-1");
    assertEquals(-1, model.forceExponent);
    assertViewReset(0.8);
    // "-3/2" is evaluated as a fraction, while "-3/" fails to evaluate and must leave -1.5 in
    // place.
    enter(view.forceExponentField, "-3/2");
    assertEquals(-1.5, model.forceExponent);
    enter(view.forceExponentField, "-3/");
    assertEquals(-1.5, model.forceExponent, "text that does not evaluate changes nothing");
    // The text is set without Enter, so the view updates must not write the model's value back
    // over it.
    edt(() -> view.forceExponentField.setText("-2.5"));
    steps(model, 2);
    assertEquals("-2.5", view.forceExponentField.getText(), "updates leave what is typed");
  }

  @Test
  void startVelocityField() {
    steps(model, 10);
    enter(view.velocityField, "1.2");
    assertEquals(1.2, model.velocityInputY);
    assertViewReset(1.2);
  }

  @Test
  void stepsPerDisplayField() throws Exception {
    enter(view.SPDField, "4");
    assertEquals(4, model.SPD);
    // dt and the trail size follow SPD: 0.05 / 4 = 0.0125 per step and 75 × 4 = 300 points, so one
    // display step still advances t by 4 × 0.0125 = 0.05.
    assertEquals(0.0125, model.dt);
    assertEquals(300, model.trailMaxPoints);
    steps(model, 1);
    assertEquals(0.05, model.t, 1e-12, "a display step takes SPD steps");
    for (String value : new String[] {"0", "-2"}) {
      // invokeLater instead of edt, because the rejection dialog is modal and invokeAndWait would
      // not return until it was answered.
      SwingUtilities.invokeLater(() -> {
        view.SPDField.setText(value);
        view.SPDField.postActionEvent();
      });
      String message = answer(waitForDialog(), JOptionPane.OK_OPTION);
      assertTrue(message.endsWith(value.equals("0") ? "cannot be zero" : "cannot be negative"), message);
      assertEquals(4, model.SPD);
      assertEquals("4", view.SPDField.getText());
    }
  }

  @Test
  void trailLengthField() {
    enter(view.SPDField, "2");
    enter(view.trailLengthField, "10");
    // Trail points are the typed length times SPD: 10 × 2 = 20.
    assertEquals(20, model.trailMaxPoints);
  }

  @Test
  void resetAll() {
    enter(view.forceExponentField, "-1");
    enter(view.velocityField, "1.1");
    enter(view.SPDField, "3");
    click(view.playPauseButton);
    // Reset all pauses the running simulation and restores every typed value to its start.
    click(view.resetButton);
    assertViewReset(0.8);
    assertEquals(-2, model.forceExponent);
    assertEquals(1, model.SPD);
    assertEquals(75, model.trailMaxPoints);
    assertEquals("-2", view.forceExponentField.getText());
    assertEquals("0.8", view.velocityField.getText());
    assertEquals("1", view.SPDField.getText());
  }
}
