package garrivo;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.VideoUtil;

/**
* force_laws Simulation (main class) 
**/

class force_lawsSimulation extends Simulation {

  /** The simulation constructor */
  public force_lawsSimulation (force_laws _model,String _viewPane,Frame _parentFrame, URL _codeBase, boolean _recordInceptionTime) {
    videoUtil = new VideoUtil();
    try {
       // Only the exact value "true" counts here, while the model's initialization accepts any
       // non-null osp_ejs value.
       boolean _underEJS = "true".equals(System.getProperty("osp_ejs"));
       setUnderEjs(_underEJS);
    } catch (Exception _exc) { setUnderEjs(false); }

    setCodebase(_codeBase);
    setModel(_model);
    // The model's _simulation and _view are set here, before the force_laws constructor returns,
    // so it can read the view back.
    _model._simulation = this;
    setView (_model._view = new force_lawsView(this,_viewPane,_parentFrame));
    if (_model._isApplet() ) _model._getApplet().captureWindow(_model,"drawingFrame");// In case it is loaded into a window

 // Final setup
    setFPS (20);
    // Steps per display come from the model's SPD field.
    setStepsPerDisplay(_model._getPreferredStepsPerDisplay());// The number of steps per display
    // Autoplay is off in both branches. Only the order of reset and setAutoplay depends on
    // _recordInceptionTime.
    if (_recordInceptionTime) {
        setAutoplay(false);
        reset();
    }
    else {
        reset();
        setAutoplay(false);
    }

    setLocaleItem(getLocaleItem());

}

  /** The default step method. OVERRIDES THE DEFAULT STEP METHOD IN SIMULATION */
  public void step() {
    // SPD is re-read on every step, so edits in SPDField apply without a restart.
    setStepsPerDisplay(model._getPreferredStepsPerDisplay());// Controls the step values
    super.step();
  }

  /** A list of all the windows in this simulation, including the main one */
  public java.util.List<String> getWindowsList () {
    java.util.List<String> list = new ArrayList<String>();
    list.add("drawingFrame");
    return list;
  }

  /** The main window of this simulation. Used as parent by external elements in Ready applications */
  public String getMainWindow () {  return "drawingFrame";  }

  /** Sets the Locale  */
  protected void setViewLocale() { // automatically generated
    getView().getElement("drawingFrame").setProperty("title", "Force laws").setProperty("size","562,605"); // $NON-NLS-1$
    getView().getElement("plottingPanel").setProperty("title", "Trajectory").setProperty("titleX","").setProperty("titleY",""); // $NON-NLS-1$
    getView().getElement("orbitingParticle");
    getView().getElement("orbitTrail");
    getView().getElement("ButtonsFieldsPanel");
    getView().getElement("buttonsPanel");
    getView().getElement("buttonContainer");
    getView().getElement("playPauseButton").setProperty("textOn","play").setProperty("textOff","pause"); // $NON-NLS-1$
    getView().getElement("resetViewButton").setProperty("text","Reset view").setProperty("tooltip","Reset the view while keeping current input field settings"); // $NON-NLS-1$
    getView().getElement("checkBoxesContainer");
    getView().getElement("instantPlayCheckBox").setProperty("text","Play instantly").setProperty("tooltip","Play the simulation instantly after an input is modified"); // $NON-NLS-1$
    getView().getElement("showAxesCheckBox").setProperty("text","Show Axes"); // $NON-NLS-1$
    getView().getElement("resetButton").setProperty("text","Reset all").setProperty("tooltip","Reset all"); // $NON-NLS-1$
    getView().getElement("fieldsPanel");
    getView().getElement("forceExponentFieldContainer");
    // This matches getRate, where an exponent of -2 gives an acceleration magnitude of 1/R^2.
    getView().getElement("forceExponentLabel").setProperty("text"," Force law ").setProperty("tooltip","The power for the exponentation. -2 => 1/R^2, -1 => 1/R"); // $NON-NLS-1$
    getView().getElement("forceExponentField").setProperty("tooltip","The power for the exponentation. -2 => 1/R^2, -1 => 1/R"); // $NON-NLS-1$
    getView().getElement("velocityFieldContainer");
    getView().getElement("velocityFieldLabel").setProperty("text"," start velocity "); // $NON-NLS-1$
    getView().getElement("velocityField").setProperty("tooltip","Initial velocity in Y-direction"); // $NON-NLS-1$
    getView().getElement("SPDFieldContainer");
    getView().getElement("SPD").setProperty("text"," steps per display "); // $NON-NLS-1$
    // SPD and trail length are ints, so their fields show no decimals.
    getView().getElement("SPDField").setProperty("format","0"); // $NON-NLS-1$
    getView().getElement("trailLengthFieldContainer");
    getView().getElement("trailLengthLabel").setProperty("text"," Trail length "); // $NON-NLS-1$
    getView().getElement("trailLengthField").setProperty("format","0"); // $NON-NLS-1$
    super.setViewLocale(); // update the resource bundle
    } // end of setViewLocale() method

}
