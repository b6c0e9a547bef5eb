/*
 * Checks the ways another program embeds or drives force_laws: its model pane inside the caller's
 * own frame, its window handed to an applet, the per-page ODE and solver calls, and the HTML page
 * table looked up by locale. The "Force laws" frame check confirms that embedding does not also
 * open the model's own window.
 */
package garrivo;

import static garrivo.Ui.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.util.Arrays;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JFrame;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.utils.LocaleItem;
import org.opensourcephysics.numerics.ODEInterpolatorEventSolver;
import org.opensourcephysics.numerics.rk.CashKarp45;
import org.junit.jupiter.api.Test;

class CallerApiTest {
  private static boolean forceLawsWindowShows() {
    return Arrays.stream(Frame.getFrames()).anyMatch(f -> f.isShowing() && "Force laws".equals(f.getTitle()));
  }

  /**
   * Searches nested containers depth-first for a button with this exact text, returning the first
   * match in component order, or null when there is none.
   */
  private static AbstractButton find(Container container, String text) {
    for (Component child : container.getComponents()) {
      if (child instanceof AbstractButton && text.equals(((AbstractButton) child).getText())) return (AbstractButton) child;
      AbstractButton found = child instanceof Container ? find((Container) child, text) : null;
      if (found != null) return found;
    }
    return null;
  }

  @Test
  void modelPaneRunsInTheCallersFrame() throws Exception {
    JFrame caller = new JFrame("Caller");
    JComponent pane = force_laws.getModelPane(null, caller);
    edt(() -> {
      caller.add(pane);
      caller.setSize(562, 605);
      caller.setVisible(true);
    });
    assertFalse(forceLawsWindowShows());
    // The cast assumes the pane uses a BorderLayout; its centre component is the drawing whose
    // pixels are compared below.
    JComponent plot = (JComponent) ((BorderLayout) pane.getLayout()).getLayoutComponent(BorderLayout.CENTER);
    int[] before = pixels(plot);
    AbstractButton play = find(pane, "play");
    click(play);
    // Gives the play timer time to tick a few times before the label and the drawing are checked.
    Thread.sleep(300);
    assertEquals("pause", play.getText());
    assertFalse(Arrays.equals(before, pixels(plot)), "the particle moves");
    // The second click pauses, so the timer stops stepping a model whose frame is disposed next.
    click(play);
    edt(caller::dispose);
  }

  @Test
  void appletHoldsTheWindowsContent() {
    LauncherApplet applet = new LauncherApplet();
    force_laws model = new force_laws("drawingFrame", null, null, applet, null, true);
    // View.getComponent gives a frame's content pane, so the model's window content must be the
    // applet's own content pane.
    assertSame(model._view.getComponent("drawingFrame"), applet.getContentPane());
    assertFalse(forceLawsWindowShows());
  }

  @Test
  void evolutionPageAndSolverCalls() {
    force_laws model = new force_laws(new String[0]);
    assertNotNull(model._getODE("Evol Page"));
    assertNull(model._getODE("Other Page"));
    assertNull(model._getEventSolver("Other Page"));
    ODEInterpolatorEventSolver solver = model._getEventSolver("Evol Page");

    model._setPageEnabled("Evol Page", false);
    steps(model, 5);
    assertArrayEquals(new double[] {1, 0, 0}, new double[] {model.x, model.y, model.t});
    model._setPageEnabled("Evol Page", true);
    steps(model, 5);
    // With the page back on, five steps of 0.05 give t = 0.25, so the steps taken while it was off
    // added no time.
    assertEquals(0.25, model.t, 1e-12);

    model._setSolverClass("Evol Page", CashKarp45.class);
    // Choosing a solver class builds a new event solver for the page, and the state carries on
    // from the old one: t reaches 0.5 after five more steps.
    assertNotSame(solver, model._getEventSolver("Evol Page"));
    double y = model.y;
    steps(model, 5);
    assertEquals(0.5, model.t, 1e-12);
    assertTrue(model.y > y);
    model._setSolverClass("Other Page", CashKarp45.class);
    Ui.close(model);
  }

  @Test
  void htmlPagesByLocale() {
    LocaleItem spanish = LocaleItem.getLocaleItem("es");
    force_laws.addHtmlPageInfo("Intro", "default", "intro.html", "Introduction");
    force_laws.addHtmlPageInfo("Intro", "es", "intro_es.html", "Introducción");
    force_laws model = new force_laws();
    assertEquals(spanish, model.getHtmlPageInfo("Intro", spanish).getLocaleItem());
    // There is no "fr" entry, so the look-up falls back to the "default" entry.
    assertTrue(model.getHtmlPageInfo("Intro", LocaleItem.getLocaleItem("fr")).getLocaleItem().isDefaultItem());
    assertNull(model.getHtmlPageInfo("Other", spanish));
    force_laws.addHtmlPageInfo("Unknown", "no_such_locale", "x.html", "?");
    assertNull(model.getHtmlPageInfo("Unknown", spanish), "an unknown locale adds nothing");
    Ui.close(model);
  }
}
