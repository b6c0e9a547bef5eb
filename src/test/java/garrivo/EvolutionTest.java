/*
 * Checks the motion the solver computes and the handling of solver errors through the dialog it
 * opens.
 */
package garrivo;

import static garrivo.Ui.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Window;
import java.time.Duration;
import java.util.Arrays;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class EvolutionTest {
  private final force_laws model = new force_laws(new String[0]);

  @AfterEach
  void close() { Ui.close(model); }

  @Test
  void inverseSquareOrbitIsAKeplerEllipse() {
    // The expected values take the force strength as 1: starting at r = 1 with speed 0.8
    // perpendicular to the radius, vis-viva gives 1/a = 2 − 0.64, so a ≈ 0.735, and Kepler's third
    // law gives the period.
    double a = 1 / (2 - 0.8 * 0.8);
    double period = 2 * Math.PI * Math.pow(a, 1.5);
    model.dt = period / 8; // each step takes many internal steps, near the perihelion most
    steps(model, 4);
    // The start is the far apsis because 0.8 is below the circular speed of 1, so half a period
    // later the particle is at distance 2a − 1 ≈ 0.47 on the negative x side.
    assertEquals(-(2 * a - 1), model.x, 1e-3); // the perihelion
    steps(model, 4);
    assertEquals(period, model.t, 1e-9);
    assertEquals(1, model.x, 1e-3);
    assertEquals(0, model.y, 1e-3);

    enter(model._view.forceExponentField, "-1");
    model.dt = period / 8;
    steps(model, 8);
    assertTrue(Math.hypot(model.x - 1, model.y) > 0.1, "an inverse force gives another path");
  }

  @Test
  void fallIntoTheCentreStopsTheSolverAndCancelPauses() throws Exception {
    enter(model._view.velocityField, "0");
    click(model._view.playPauseButton);
    JDialog dialog = waitForDialog();
    // Waits long enough for timer ticks to start further steps if anything let them through while
    // the dialog is open.
    Thread.sleep(300);
    assertTrue(model._simulation.isPlaying());
    assertEquals(1, Arrays.stream(Window.getWindows()).filter(w -> w.isShowing() && w instanceof JDialog).count(),
        "no other step starts while the dialog is open");
    answer(dialog, JOptionPane.CANCEL_OPTION);
    assertTrue(model._simulation.isPaused());
    assertTrue(model.x < 0.01, "x = " + model.x);
  }

  @Test
  void tooManyInternalStepsAndYesIgnoresLaterErrors() throws Exception {
    model.dt = 2000; // more than 10000 internal steps
    SwingUtilities.invokeLater(model._simulation::step);
    answer(waitForDialog(), JOptionPane.YES_OPTION);
    assertTimeoutPreemptively(Duration.ofSeconds(10), () -> steps(model, 1), "no dialog after Yes");
  }
}
