/*
 * Checks what the drawing panel shows: the orbit trail's length limit and its end point, and the
 * axes switched by their check box, compared by painting the panel into images.
 */
package garrivo;

import static garrivo.Ui.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.geom.Point2D;
import java.util.Arrays;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class DrawingTest {
  private final force_laws model = new force_laws(new String[0]);
  private final force_lawsView view = model._view;

  @AfterEach
  void close() { Ui.close(model); }

  @Test
  void trailKeepsTheLastPointsUpToTheParticle() {
    enter(view.trailLengthField, "5");
    steps(model, 3);
    // The start point plus one point per step gives 1 + 3 = 4, below the limit of 5.
    assertEquals(4, points(view.orbitTrail));
    steps(model, 20);
    assertEquals(5, points(view.orbitTrail));
    assertEquals(new Point2D.Double(model.x, model.y), view.orbitTrail.getCurrentPoint());
    // An update with no step offers the same point again, and the trail must not add it.
    edt(model._simulation::update);
    assertEquals(5, points(view.orbitTrail), "no point twice in a row");
  }

  @Test
  void showAxesCheckBox() {
    int[] withAxes = pixels(view.plottingPanel);
    click(view.showAxesCheckBox);
    assertFalse(model.showAxes);
    int[] withoutAxes = pixels(view.plottingPanel);
    long changed = java.util.stream.IntStream.range(0, withAxes.length).filter(i -> withAxes[i] != withoutAxes[i]).count();
    // More changed pixels than the panel's height, so more than a single pixel column differs.
    assertTrue(changed > view.plottingPanel.getHeight(), "the axes go");
    click(view.showAxesCheckBox);
    assertTrue(Arrays.equals(withAxes, pixels(view.plottingPanel)), "the axes come back");
  }
}
