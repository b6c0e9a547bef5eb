// Stand-in for the EJS runtime library (org.colos.ejs.library), written for force_laws.
package org.colos.ejs.library;

import java.net.URL;

import javax.swing.Timer;

import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtil;

/** Runs a model: play steps it on a Swing timer, each step then updates the view. */
public abstract class Simulation {
  private static String pathToLibrary;
  protected Model model;
  protected VideoUtil videoUtil;
  private View view;
  private boolean underEjs;
  private URL codebase;
  private int stepsPerDisplay = 1;
  private boolean autoplay;
  private LocaleItem localeItem = LocaleItem.getLocaleItem("default");
  // coalescing: while a step runs, even inside a modal dialog, the timer queues no other
  private final Timer timer = new Timer(50, e -> step());

  public static void setPathToLibrary(String path) { pathToLibrary = path; }

  /** The texts of the solver error dialog */
  public static String getEjsString(String key) {
    switch (key) {
      case "ODEError.Continue": return "The ODE solver failed. Ignore further errors? (No: go on, Cancel: pause)";
      case "Error": return "Error";
      default: return key;
    }
  }

  public void setModel(Model model) { this.model = model; }

  public Model getModel() { return model; }

  public void setView(View view) { this.view = view; }

  public View getView() { return view; }

  public void setUnderEjs(boolean underEjs) { this.underEjs = underEjs; }

  public void setCodebase(URL codebase) { this.codebase = codebase; }

  /** Frames a second while playing */
  public void setFPS(int fps) { timer.setDelay(1000 / fps); }

  public void setStepsPerDisplay(int steps) { stepsPerDisplay = steps; }

  /** Play after a reset */
  public void setAutoplay(boolean autoplay) { this.autoplay = autoplay; }

  public void play() { timer.start(); }

  public void pause() { timer.stop(); }

  public boolean isPlaying() { return timer.isRunning(); }

  public boolean isPaused() { return !isPlaying(); }

  public void step() {
    for (int i = 0; i < stepsPerDisplay; i++) model._stepModel();
    update();
  }

  public void update() {
    model._updateModel();
    view.update();
  }

  public void reset() {
    pause();
    model._resetModel();
    model._initializeModel();
    view.reset();
    update();
    if (autoplay) play();
  }

  public void setLocaleItem(LocaleItem item) {
    localeItem = item;
    setViewLocale();
  }

  public LocaleItem getLocaleItem() { return localeItem; }

  /** The stand-in's own strings are English only: nothing to update */
  protected void setViewLocale() { }

  public abstract String getMainWindow();

  /** The stand-in reads no argument of its own */
  public void processArguments(String[] args) { }
}
