/*
 * Binds the public variables of a force_laws model to an interface built from EJS controls. The
 * interface is a frame holding a plotting panel, where a particle and its trail are drawn at (x,
 * y), and a panel of buttons, checkboxes and number fields. The constructor registers the
 * simulation and model as targets, resets and initializes the model, and builds the controls on
 * the Swing event thread. It then turns automatic updates back on and registers a listener for
 * each of sixteen variable names. Values go from model to view in propagateValues and from view to
 * model in read(varname), with one canBeChanged flag per variable deciding whether propagateValues
 * may overwrite the view's value.
 */
package garrivo;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.drawing2d.ControlShape2D;
import org.colos.ejs.library.control.drawing2d.ControlTrail2D;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlCheckBox;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlLabel;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlParsedNumberField;
import org.colos.ejs.library.control.swing.ControlPlottingPanel;
import org.colos.ejs.library.control.swing.ControlTwoStateButton;
import org.opensourcephysics.drawing2d.ElementShape;
import org.opensourcephysics.drawing2d.ElementTrail;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

/**
 * An EJS View class.
 */
class force_lawsView extends EjsControl implements View {

  /**
   * Used by propagateValues to publish the playing and paused state as _isPlaying and _isPaused.
   */
  private force_lawsSimulation _simulation = null;
  /**
   * Model whose public fields read(varname) writes and propagateValues reads; the constructor also
   * stores this view in its _view field.
   */
  private force_laws _model = null;
  /**
   * Set in createControl from each element's getObject(); this and the component fields below stay
   * null until createControl has run.
   */
  public Component drawingFrame;
  public PlottingPanel2D plottingPanel;
  public ElementShape orbitingParticle;
  public ElementTrail orbitTrail;
  public JPanel ButtonsFieldsPanel;
  public JPanel buttonsPanel;
  public JPanel buttonContainer;
  public JButton playPauseButton;
  public JButton resetViewButton;
  public JPanel checkBoxesContainer;
  public JCheckBox instantPlayCheckBox;
  public JCheckBox showAxesCheckBox;
  public JButton resetButton;
  public JPanel fieldsPanel;
  public JPanel forceExponentFieldContainer;
  public JLabel forceExponentLabel;
  public JTextField forceExponentField;
  public JPanel velocityFieldContainer;
  public JLabel velocityFieldLabel;
  public JTextField velocityField;
  public JPanel SPDFieldContainer;
  public JLabel SPD;
  public JTextField SPDField;
  public JPanel trailLengthFieldContainer;
  public JLabel trailLengthLabel;
  public JTextField trailLengthField;
  /**
   * One flag per model variable, all starting true. While a flag is true, propagateValues copies
   * the model value into the view. blockVariable sets it false, and read(varname) and reset set it
   * back to true.
   */
  private boolean __forceExponent_canBeChanged__ = true;
  private boolean __vx_canBeChanged__ = true;
  private boolean __x_canBeChanged__ = true;
  private boolean __velocityInputY_canBeChanged__ = true;
  private boolean __vy_canBeChanged__ = true;
  private boolean __y_canBeChanged__ = true;
  private boolean __SPD_canBeChanged__ = true;
  private boolean __t_canBeChanged__ = true;
  private boolean __dt_canBeChanged__ = true;
  private boolean __drawingPanelMinMax_canBeChanged__ = true;
  private boolean __particleSize_canBeChanged__ = true;
  private boolean __trailMaxPointsInput_canBeChanged__ = true;
  private boolean __trailMaxPoints_canBeChanged__ = true;
  private boolean __instantPlay_canBeChanged__ = true;
  private boolean __showAxes_canBeChanged__ = true;
  private boolean __SPDBackup_canBeChanged__ = true;

/**
 * force_lawsView constructor.
 */
public force_lawsView(force_lawsSimulation simulation, String name, Frame frame) {
  // The superclass is given the simulation, name and frame before any element is added.
  super(simulation,name,frame);
  _simulation = simulation;
  // The model must be a force_laws instance, or this cast throws ClassCastException and the view
  // is never built.
  _model = (force_laws) simulation.getModel();
  // Gives the model a reference back to this view before the model is reset and initialized below.
  _model._view = this;

  // Add the target objects
  addTarget("_simulation", _simulation);
  // Registering the objects under these names lets property strings in createControl, such as
  // "_model._onExit()" and "_model._method_for_resetButton_action()", be resolved against them.
  addTarget("_model", _model);

  // Reset the model
  _model._resetModel();

  // And initialize the model
  initialize();

  // And finally disable automatic updates
  setUpdateSimulation(false);

  // Set up for Java WebStart
  try {
    // Without a jnlp.codebase property the argument is null and the URL constructor throws. The
    // empty catch ignores this, as it does a malformed value, and the codebase is simply not set.
    setUserCodebase(new URL(System.getProperty("jnlp.codebase")));
  } catch (Exception _ex) {}

  // Create the interface
  update();
  // Swing components must be created on the event dispatch thread. If the constructor already runs
  // there, createControl is called directly. Otherwise invokeAndWait blocks until createControl
  // finishes, so the update() below always sees the created elements.
  if (SwingUtilities.isEventDispatchThread()) createControl();
  else {
    try {
      // Failures inside createControl or an interrupt while waiting are only printed, and the
      // constructor continues with whatever elements exist.
      SwingUtilities.invokeAndWait(new Runnable() {
        @Override
        public void run () { createControl(); }
      });
    } catch (InvocationTargetException exc) { exc.printStackTrace();
    } catch (InterruptedException exc) { exc.printStackTrace(); }
  }
  // and add correspondent menu and additional entries
  addElementsMenuEntries();
  // The earlier update() ran before any element existed; this second one pushes the model's
  // current values into the new controls.
  update();

  // Now enable automatic updates
  setUpdateSimulation(true);

  // Add listeners
  addListener("forceExponent","apply(\"forceExponent\")");
  // Each remaining variable gets a listener in the same way. This list of sixteen names matches
  // the ones in read, propagateValues, blockVariable and reset, so a new model variable must be
  // added to all of them.
  addListener("vx","apply(\"vx\")");
  addListener("x","apply(\"x\")");
  addListener("velocityInputY","apply(\"velocityInputY\")");
  addListener("vy","apply(\"vy\")");
  addListener("y","apply(\"y\")");
  addListener("SPD","apply(\"SPD\")");
  addListener("t","apply(\"t\")");
  addListener("dt","apply(\"dt\")");
  addListener("drawingPanelMinMax","apply(\"drawingPanelMinMax\")");
  addListener("particleSize","apply(\"particleSize\")");
  addListener("trailMaxPointsInput","apply(\"trailMaxPointsInput\")");
  addListener("trailMaxPoints","apply(\"trailMaxPoints\")");
  addListener("instantPlay","apply(\"instantPlay\")");
  addListener("showAxes","apply(\"showAxes\")");
  addListener("SPDBackup","apply(\"SPDBackup\")");
}
/**
 * The argument-free read does nothing; values reach the model only through read(varname).
 */
public void read() {
}
/**
 * Compares varname with each of the sixteen names and copies the view's value into the matching
 * model field, using getDouble, getInt or getBoolean to match the field's type. The names are
 * distinct, so at most one branch runs, and an unknown name changes nothing.
 */
public void read(String varname) {
  if ("forceExponent".equals(varname)) {
    _model.forceExponent = getDouble("forceExponent");
    __forceExponent_canBeChanged__ = true; // Value has been imposed
  }
  if ("vx".equals(varname)) {
    _model.vx = getDouble("vx");
    __vx_canBeChanged__ = true; // Value has been imposed
  }
  if ("x".equals(varname)) {
    _model.x = getDouble("x");
    __x_canBeChanged__ = true; // Value has been imposed
  }
  if ("velocityInputY".equals(varname)) {
    _model.velocityInputY = getDouble("velocityInputY");
    __velocityInputY_canBeChanged__ = true; // Value has been imposed
  }
  if ("vy".equals(varname)) {
    _model.vy = getDouble("vy");
    __vy_canBeChanged__ = true; // Value has been imposed
  }
  if ("y".equals(varname)) {
    _model.y = getDouble("y");
    __y_canBeChanged__ = true; // Value has been imposed
  }
  if ("SPD".equals(varname)) {
    // SPD is read as an int, which is why SPDField uses the integer format "0".
    _model.SPD = getInt("SPD");
    __SPD_canBeChanged__ = true; // Value has been imposed
  }
  if ("t".equals(varname)) {
    _model.t = getDouble("t");
    __t_canBeChanged__ = true; // Value has been imposed
  }
  if ("dt".equals(varname)) {
    _model.dt = getDouble("dt");
    __dt_canBeChanged__ = true; // Value has been imposed
  }
  if ("drawingPanelMinMax".equals(varname)) {
    _model.drawingPanelMinMax = getDouble("drawingPanelMinMax");
    __drawingPanelMinMax_canBeChanged__ = true; // Value has been imposed
  }
  if ("particleSize".equals(varname)) {
    _model.particleSize = getInt("particleSize");
    __particleSize_canBeChanged__ = true; // Value has been imposed
  }
  if ("trailMaxPointsInput".equals(varname)) {
    // The trail length field writes trailMaxPointsInput; trailMaxPoints, read below, is a separate
    // variable.
    _model.trailMaxPointsInput = getInt("trailMaxPointsInput");
    __trailMaxPointsInput_canBeChanged__ = true; // Value has been imposed
  }
  if ("trailMaxPoints".equals(varname)) {
    _model.trailMaxPoints = getInt("trailMaxPoints");
    __trailMaxPoints_canBeChanged__ = true; // Value has been imposed
  }
  if ("instantPlay".equals(varname)) {
    // Boolean variables such as instantPlay come from the checkboxes bound to them in
    // createControl.
    _model.instantPlay = getBoolean("instantPlay");
    __instantPlay_canBeChanged__ = true; // Value has been imposed
  }
  if ("showAxes".equals(varname)) {
    _model.showAxes = getBoolean("showAxes");
    __showAxes_canBeChanged__ = true; // Value has been imposed
  }
  if ("SPDBackup".equals(varname)) {
    _model.SPDBackup = getInt("SPDBackup");
    __SPDBackup_canBeChanged__ = true; // Value has been imposed
  }
}
/**
 * Copies the simulation's state and then each model variable into the view. A variable is skipped
 * while its flag is false.
 */
public void propagateValues() {
  // _isPaused is the variable of playPauseButton, so this pair of lines keeps the button's label
  // in step with the simulation.
  setValue("_isPlaying",_simulation.isPlaying());
  setValue("_isPaused",_simulation.isPaused());
  // Example: after blockVariable("x"), the flag for x is false, so the model's x is not pushed
  // here and the view keeps its own x until read("x") or reset sets the flag true again.
  if (__forceExponent_canBeChanged__) {
    setValue("forceExponent",_model.forceExponent);
  }
  if (__vx_canBeChanged__) {
    setValue("vx",_model.vx);
  }
  if (__x_canBeChanged__) {
    setValue("x",_model.x);
  }
  if (__velocityInputY_canBeChanged__) {
    setValue("velocityInputY",_model.velocityInputY);
  }
  if (__vy_canBeChanged__) {
    setValue("vy",_model.vy);
  }
  if (__y_canBeChanged__) {
    setValue("y",_model.y);
  }
  if (__SPD_canBeChanged__) {
    setValue("SPD",_model.SPD);
  }
  if (__t_canBeChanged__) {
    setValue("t",_model.t);
  }
  if (__dt_canBeChanged__) {
    setValue("dt",_model.dt);
  }
  if (__drawingPanelMinMax_canBeChanged__) {
    setValue("drawingPanelMinMax",_model.drawingPanelMinMax);
  }
  if (__particleSize_canBeChanged__) {
    setValue("particleSize",_model.particleSize);
  }
  if (__trailMaxPointsInput_canBeChanged__) {
    setValue("trailMaxPointsInput",_model.trailMaxPointsInput);
  }
  if (__trailMaxPoints_canBeChanged__) {
    setValue("trailMaxPoints",_model.trailMaxPoints);
  }
  if (__instantPlay_canBeChanged__) {
    setValue("instantPlay",_model.instantPlay);
  }
  if (__showAxes_canBeChanged__) {
    setValue("showAxes",_model.showAxes);
  }
  if (__SPDBackup_canBeChanged__) {
    setValue("SPDBackup",_model.SPDBackup);
  }
}
/**
 * Clears the flag for the named variable so that propagateValues stops overwriting that view
 * value. An unknown name changes nothing, and calling it twice has the same effect as once.
 */
public void blockVariable(String varname) {
  if ("forceExponent".equals(varname)) {
    __forceExponent_canBeChanged__ = false;
  }
  if ("vx".equals(varname)) {
    __vx_canBeChanged__ = false;
  }
  if ("x".equals(varname)) {
    __x_canBeChanged__ = false;
  }
  if ("velocityInputY".equals(varname)) {
    __velocityInputY_canBeChanged__ = false;
  }
  if ("vy".equals(varname)) {
    __vy_canBeChanged__ = false;
  }
  if ("y".equals(varname)) {
    __y_canBeChanged__ = false;
  }
  if ("SPD".equals(varname)) {
    __SPD_canBeChanged__ = false;
  }
  if ("t".equals(varname)) {
    __t_canBeChanged__ = false;
  }
  if ("dt".equals(varname)) {
    __dt_canBeChanged__ = false;
  }
  if ("drawingPanelMinMax".equals(varname)) {
    __drawingPanelMinMax_canBeChanged__ = false;
  }
  if ("particleSize".equals(varname)) {
    __particleSize_canBeChanged__ = false;
  }
  if ("trailMaxPointsInput".equals(varname)) {
    __trailMaxPointsInput_canBeChanged__ = false;
  }
  if ("trailMaxPoints".equals(varname)) {
    __trailMaxPoints_canBeChanged__ = false;
  }
  if ("instantPlay".equals(varname)) {
    __instantPlay_canBeChanged__ = false;
  }
  if ("showAxes".equals(varname)) {
    __showAxes_canBeChanged__ = false;
  }
  if ("SPDBackup".equals(varname)) {
    __SPDBackup_canBeChanged__ = false;
  }
}
/**
 * This method creates all the elements of the interface.
 */
private void createControl() {
  // Invisible 100 by 100 frame registered under this name before the visible window.
  addElement(new ControlFrame(),"_TOP_SECRET_")
      .setProperty("waitForReset","true")
      .setProperty("visible","false")
      .setProperty("background","green")
      .setProperty("size","100,100");
  // Main window with border layout, with the plotting panel in the center and ButtonsFieldsPanel
  // to the south. Closing it exits and runs the model's _onExit().
  drawingFrame = (Component)addElement(new ControlFrame(),"drawingFrame")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("exit","true")
      .setProperty("onExit","_model._onExit()")
      .setProperty("waitForReset","true")
      .setProperty("title","Force laws")
      .setProperty("layout","border")
      .setProperty("visible","true")
      .setProperty("location","281,170")
      .setProperty("size","562,605")
      .getObject();
  // Autoscaling is off, so both axes end at drawingPanelMinMax and start at the values returned by
  // the model's _method_for_plottingPanel_minimum methods. square keeps equal scales on both axes,
  // and the axes show or hide with the showAxes variable.
  plottingPanel = (PlottingPanel2D)addElement(new ControlPlottingPanel(),"plottingPanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","drawingFrame")
      .setProperty("autoscaleX","false")
      .setProperty("autoscaleY","false")
      .setProperty("minimumX","%_model._method_for_plottingPanel_minimumX()%")
      .setProperty("maximumX","drawingPanelMinMax")
      .setProperty("minimumY","%_model._method_for_plottingPanel_minimumY()%")
      .setProperty("maximumY","drawingPanelMinMax")
      .setProperty("square","true")
      .setProperty("xMarginPercentage","0.0")
      .setProperty("yMarginPercentage","0.0")
      .setProperty("title","Trajectory")
      .setProperty("showAxes","showAxes")
      .setProperty("axesType","CARTESIAN3")
      .setProperty("titleX","")
      .setProperty("majorTicksX","false")
      .setProperty("titleY","")
      .setProperty("majorTicksY","false")
      .setProperty("background","247,247,247")
      .getObject();
  // Drawn at the model's (x, y). With pixelSize true, particleSize is measured in screen pixels
  // rather than in plot units.
  orbitingParticle = (ElementShape)addElement(new ControlShape2D(),"orbitingParticle")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","plottingPanel")
      .setProperty("x","x")
      .setProperty("y","y")
      .setProperty("sizeX","particleSize")
      .setProperty("sizeY","particleSize")
      .setProperty("pixelSize","true")
      .setProperty("style","ELLIPSE")
      .setProperty("lineColor","GRAY")
      .setProperty("fillColor","GRAY")
      .getObject();
  // Collects the points (x, y) and is limited to trailMaxPoints points. The trail length field
  // edits trailMaxPointsInput, not this variable.
  orbitTrail = (ElementTrail)addElement(new ControlTrail2D(),"orbitTrail")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","plottingPanel")
      .setProperty("inputX","x")
      .setProperty("inputY","y")
      .setProperty("maximumPoints","trailMaxPoints")
      .setProperty("norepeat","true")
      .setProperty("lineColor","LIGHTGRAY")
      .setProperty("lineWidth","2")
      .getObject();
  // Two rows with no gaps: fieldsPanel sits north (the first row) and buttonsPanel sits center.
  ButtonsFieldsPanel = (JPanel)addElement(new ControlPanel(),"ButtonsFieldsPanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","south")
      .setProperty("parent","drawingFrame")
      .setProperty("layout","GRID:2,1,0,0")
      .getObject();
  // Holds buttonContainer in the center and checkBoxesContainer to the east.
  buttonsPanel = (JPanel)addElement(new ControlPanel(),"buttonsPanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","ButtonsFieldsPanel")
      .setProperty("layout","BORDER:0,0")
      .getObject();
  // One row of two cells for the play or pause button and the view reset button.
  buttonContainer = (JPanel)addElement(new ControlPanel(),"buttonContainer")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","buttonsPanel")
      .setProperty("layout","GRID:1,2,0,0")
      .getObject();
  // Follows _isPaused. While it is true the button shows "play" and a click runs actionOn;
  // otherwise it shows "pause" and runs actionOff.
  playPauseButton = (JButton)addElement(new ControlTwoStateButton(),"playPauseButton")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","buttonContainer")
      .setProperty("variable","_isPaused")
      .setProperty("textOn","play")
      .setProperty("actionOn","_model._method_for_playPauseButton_actionOn()")
      .setProperty("textOff","pause")
      .setProperty("actionOff","_model._method_for_playPauseButton_actionOff()")
      .getObject();
  // Calls the model's view reset method; per its tooltip, the input field values are kept.
  resetViewButton = (JButton)addElement(new ControlButton(),"resetViewButton")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","east")
      .setProperty("parent","buttonContainer")
      .setProperty("text","Reset view")
      .setProperty("action","_model._method_for_resetViewButton_action()")
      .setProperty("tooltip","Reset the view while keeping current input field settings")
      .getObject();
  // Horizontal box holding the two checkboxes and the "Reset all" button.
  checkBoxesContainer = (JPanel)addElement(new ControlPanel(),"checkBoxesContainer")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","east")
      .setProperty("parent","buttonsPanel")
      .setProperty("layout","HBOX")
      .getObject();
  // Bound to the model's instantPlay variable, which read("instantPlay") copies back into the
  // model.
  instantPlayCheckBox = (JCheckBox)addElement(new ControlCheckBox(),"instantPlayCheckBox")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","checkBoxesContainer")
      .setProperty("variable","instantPlay")
      .setProperty("text","Play instantly")
      .setProperty("tooltip","Play the simulation instantly after an input is modified")
      .getObject();
  // Bound to showAxes, which also controls the plotting panel's axes. selected is also set to true
  // here.
  showAxesCheckBox = (JCheckBox)addElement(new ControlCheckBox(),"showAxesCheckBox")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","checkBoxesContainer")
      .setProperty("variable","showAxes")
      .setProperty("selected","true")
      .setProperty("text","Show Axes")
      .getObject();
  // Calls the model's full reset method, unlike resetViewButton.
  resetButton = (JButton)addElement(new ControlButton(),"resetButton")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","checkBoxesContainer")
      .setProperty("text","Reset all")
      .setProperty("action","_model._method_for_resetButton_action()")
      .setProperty("tooltip","Reset all")
      .getObject();
  // Horizontal row of four bordered containers, each with a label to the west and a number field
  // in the center.
  fieldsPanel = (JPanel)addElement(new ControlPanel(),"fieldsPanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","north")
      .setProperty("parent","ButtonsFieldsPanel")
      .setProperty("layout","HBOX")
      .getObject();
  // Gray line border of width 2, repeated for each field container and restored in reset.
  forceExponentFieldContainer = (JPanel)addElement(new ControlPanel(),"forceExponentFieldContainer")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","fieldsPanel")
      .setProperty("layout","border")
      .setProperty("border","2")
      .setProperty("borderType","LINE")
      .setProperty("borderColor","GRAY")
      .getObject();
  forceExponentLabel = (JLabel)addElement(new ControlLabel(),"forceExponentLabel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","west")
      .setProperty("parent","forceExponentFieldContainer")
      .setProperty("text"," Force law ")
      .setProperty("background","WHITE")
      .setProperty("tooltip","The power for the exponentation. -2 => 1/R^2, -1 => 1/R")
      .getObject();
  // Edits forceExponent; the tooltip gives -2 for 1/R^2 and -1 for 1/R. On entry the model's field
  // action method runs.
  forceExponentField = (JTextField)addElement(new ControlParsedNumberField(),"forceExponentField")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","forceExponentFieldContainer")
      .setProperty("variable","forceExponent")
      .setProperty("action","_model._method_for_forceExponentField_action()")
      .setProperty("tooltip","The power for the exponentation. -2 => 1/R^2, -1 => 1/R")
      .getObject();
  velocityFieldContainer = (JPanel)addElement(new ControlPanel(),"velocityFieldContainer")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","north")
      .setProperty("parent","fieldsPanel")
      .setProperty("layout","border")
      .setProperty("border","2")
      .setProperty("borderType","LINE")
      .setProperty("borderColor","GRAY")
      .getObject();
  velocityFieldLabel = (JLabel)addElement(new ControlLabel(),"velocityFieldLabel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","west")
      .setProperty("parent","velocityFieldContainer")
      .setProperty("text"," start velocity ")
      .setProperty("background","WHITE")
      .getObject();
  // Edits velocityInputY, not vy, so the typed start velocity is kept apart from the velocity the
  // model integrates.
  velocityField = (JTextField)addElement(new ControlParsedNumberField(),"velocityField")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","velocityFieldContainer")
      .setProperty("variable","velocityInputY")
      .setProperty("action","_model._method_for_velocityField_action()")
      .setProperty("tooltip","Initial velocity in Y-direction")
      .getObject();
  // No position property is set for this container or for trailLengthFieldContainer.
  SPDFieldContainer = (JPanel)addElement(new ControlPanel(),"SPDFieldContainer")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","fieldsPanel")
      .setProperty("layout","border")
      .setProperty("border","2")
      .setProperty("borderType","LINE")
      .setProperty("borderColor","GRAY")
      .getObject();
  SPD = (JLabel)addElement(new ControlLabel(),"SPD")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","west")
      .setProperty("parent","SPDFieldContainer")
      .setProperty("text"," steps per display ")
      .setProperty("background","WHITE")
      .getObject();
  // Format "0" shows SPD with no decimals, which matches the int that read gets with getInt.
  SPDField = (JTextField)addElement(new ControlParsedNumberField(),"SPDField")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","SPDFieldContainer")
      .setProperty("variable","SPD")
      .setProperty("format","0")
      .setProperty("action","_model._method_for_SPDField_action()")
      .getObject();
  trailLengthFieldContainer = (JPanel)addElement(new ControlPanel(),"trailLengthFieldContainer")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","fieldsPanel")
      .setProperty("layout","border")
      .setProperty("border","2")
      .setProperty("borderType","LINE")
      .setProperty("borderColor","GRAY")
      .getObject();
  trailLengthLabel = (JLabel)addElement(new ControlLabel(),"trailLengthLabel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","west")
      .setProperty("parent","trailLengthFieldContainer")
      .setProperty("text"," Trail length ")
      .setProperty("background","WHITE")
      .getObject();
  // Edits trailMaxPointsInput with integer format. Its action calls the model's trail length
  // method.
  trailLengthField = (JTextField)addElement(new ControlParsedNumberField(),"trailLengthField")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","trailLengthFieldContainer")
      .setProperty("variable","trailMaxPointsInput")
      .setProperty("format","0")
      .setProperty("action","_model._method_for_trailLengthField_action()")
      .getObject();
}
/**
 * Resets the sublements to their initial values.
 */
public void reset() {
  // Restores only the constant properties that createControl set. Bindings to model variables,
  // parents, positions and actions are set once and are not repeated here.
  getElement("drawingFrame").setProperty("title","Force laws").setProperty("visible","true");
  getElement("plottingPanel").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("square","true").setProperty("xMarginPercentage","0.0").setProperty("yMarginPercentage","0.0").setProperty("title","Trajectory").setProperty("axesType","CARTESIAN3").setProperty("titleX","").setProperty("majorTicksX","false").setProperty("titleY","").setProperty("majorTicksY","false").setProperty("background","247,247,247");
  getElement("orbitingParticle").setProperty("pixelSize","true").setProperty("style","ELLIPSE").setProperty("lineColor","GRAY").setProperty("fillColor","GRAY");
  getElement("orbitTrail").setProperty("norepeat","true").setProperty("lineColor","LIGHTGRAY").setProperty("lineWidth","2");
  // These panels have no constant properties to restore, so they are only looked up.
  getElement("ButtonsFieldsPanel");
  getElement("buttonsPanel");
  getElement("buttonContainer");
  // Only the labels are restored; the button's state still comes from _isPaused.
  getElement("playPauseButton").setProperty("textOn","play").setProperty("textOff","pause");
  getElement("resetViewButton").setProperty("text","Reset view").setProperty("tooltip","Reset the view while keeping current input field settings");
  getElement("checkBoxesContainer");
  getElement("instantPlayCheckBox").setProperty("text","Play instantly").setProperty("tooltip","Play the simulation instantly after an input is modified");
  // Puts the checkbox back to selected, as it was set in createControl.
  getElement("showAxesCheckBox").setProperty("selected","true").setProperty("text","Show Axes");
  getElement("resetButton").setProperty("text","Reset all").setProperty("tooltip","Reset all");
  getElement("fieldsPanel");
  getElement("forceExponentFieldContainer").setProperty("border","2").setProperty("borderType","LINE").setProperty("borderColor","GRAY");
  getElement("forceExponentLabel").setProperty("text"," Force law ").setProperty("background","WHITE").setProperty("tooltip","The power for the exponentation. -2 => 1/R^2, -1 => 1/R");
  // The field's bound variable is not reset here; its value returns through propagateValues once
  // the flags below are true.
  getElement("forceExponentField").setProperty("tooltip","The power for the exponentation. -2 => 1/R^2, -1 => 1/R");
  getElement("velocityFieldContainer").setProperty("border","2").setProperty("borderType","LINE").setProperty("borderColor","GRAY");
  getElement("velocityFieldLabel").setProperty("text"," start velocity ").setProperty("background","WHITE");
  getElement("velocityField").setProperty("tooltip","Initial velocity in Y-direction");
  getElement("SPDFieldContainer").setProperty("border","2").setProperty("borderType","LINE").setProperty("borderColor","GRAY");
  getElement("SPD").setProperty("text"," steps per display ").setProperty("background","WHITE");
  // Restores the integer format for both the steps per display and trail length fields.
  getElement("SPDField").setProperty("format","0");
  getElement("trailLengthFieldContainer").setProperty("border","2").setProperty("borderType","LINE").setProperty("borderColor","GRAY");
  getElement("trailLengthLabel").setProperty("text"," Trail length ").setProperty("background","WHITE");
  getElement("trailLengthField").setProperty("format","0");
  // Every flag is set true so that the next propagateValues pushes all sixteen model values,
  // undoing any earlier blockVariable calls.
  __forceExponent_canBeChanged__ = true;
  __vx_canBeChanged__ = true;
  __x_canBeChanged__ = true;
  __velocityInputY_canBeChanged__ = true;
  __vy_canBeChanged__ = true;
  __y_canBeChanged__ = true;
  __SPD_canBeChanged__ = true;
  __t_canBeChanged__ = true;
  __dt_canBeChanged__ = true;
  __drawingPanelMinMax_canBeChanged__ = true;
  __particleSize_canBeChanged__ = true;
  __trailMaxPointsInput_canBeChanged__ = true;
  __trailMaxPoints_canBeChanged__ = true;
  __instantPlay_canBeChanged__ = true;
  __showAxes_canBeChanged__ = true;
  __SPDBackup_canBeChanged__ = true;
  // The superclass reset runs last, after the element properties and flags have been restored.
  super.reset();
}
}
