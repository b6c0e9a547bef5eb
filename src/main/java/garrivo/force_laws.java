package garrivo;

import java.awt.Dimension;
import java.awt.Frame;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Map;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.external.ExternalApp;
import org.colos.ejs.library.external.ExternalAppsHandler;
import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.TranslatorUtil;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.numerics.EJSODE;
import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.ODEInterpolatorEventSolver;
import org.opensourcephysics.numerics.ODESolverInterpolator;
import org.opensourcephysics.numerics.rk.CashKarp45;
import org.opensourcephysics.tools.ResourceLoader;

/**
* force_laws Model class
**/
public class force_laws extends org.colos.ejs.library.Model {
                                           public force_lawsSimulation _simulation = null;
     public force_lawsView _view = null;
  /** A pointer to the model itself, to be used by include files */
  public force_laws _model = this; // Used by TAB files

  // -----------------------------------------------------------
  // Html pages
  // -----------------------------------------------------------

  static private Map<String,Set<HtmlPageInfo>> _htmlPagesMap = new HashMap<String,Set<HtmlPageInfo>> ();

  /**
   * A locale name LocaleItem does not know is dropped. The id's set is still created.
   */
  public static void addHtmlPageInfo ( String id, String localeName, String url, String caption ) {
    Set<HtmlPageInfo> pagesSet = _htmlPagesMap.get(id);
    if ( pagesSet==null ) {
      pagesSet = new HashSet<HtmlPageInfo> ();
      _htmlPagesMap.put ( id, pagesSet );
    }
    LocaleItem localeItem = LocaleItem.getLocaleItem(localeName);
    if ( localeItem != null )
             pagesSet.add ( new HtmlPageInfo(localeItem, url, caption) );
  }

  /**
   * An exact locale match returns at once. Otherwise the default-locale page is returned if one
   * exists, and null if there is neither or the id is unknown.
   */
  public static HtmlPageInfo getHtmlPageClassInfo ( String id, LocaleItem  localeItem ) {
    Set<HtmlPageInfo> pagesSet = _htmlPagesMap.get(id);
    if ( pagesSet==null ) return null;
    HtmlPageInfo defaultPage = null;
    for ( HtmlPageInfo pageInfo : pagesSet ) {
      if ( pageInfo.getLocaleItem().isDefaultItem() ) defaultPage = pageInfo;
      if ( pageInfo.getLocaleItem().equals(localeItem) )
        return pageInfo;
    }

    return defaultPage;
  }

  public HtmlPageInfo getHtmlPageInfo ( String id, LocaleItem  localeItem ) {
    return getHtmlPageClassInfo ( id, localeItem );
  }

  // -----------------------------------------------------------
  // Class variables
  // -----------------------------------------------------------

  /** Returns the name of the xml file that defines this model */
  public static String _getEjsModel () {  return "/force_laws.xml";  } // overrides Model()

  /** Model directory */
  public static String _getModelDirectory () {  return "";  } // overrides Model()

  /** Returns the preferred dimension of the simulation window when running as an applet */
  public static Dimension _getEjsAppletDimension () {  return new Dimension(562, 628);  }

    
  /** Returns the resource files required by this Model, including the Simulation xml file */
  public static Set<String> _getEjsResources ()
  {
    Set<String> list = new HashSet<String> ();
    return list;
  }

  /** Defines common initializations for the stand-alone and applet versions */
  public static boolean _common_initialization(String[] _theArguments)
  {
     String _myLookAndFeel = null;
     boolean _decorateFrames = true;
     // "-_lookAndFeel" takes the next argument as its name. When the decorate flags repeat, the
     // last one wins. The flag only matters when a look and feel is given.
     if ( _theArguments!=null ) {
         for ( int _i=0; _i<_theArguments.length; _i++ ) {
              if ( _theArguments[_i].equals("-_lookAndFeel") ) _myLookAndFeel = _theArguments[++_i];
              else if ( _theArguments[_i].equals("-_decorateWindows") ) _decorateFrames = true;
              else if ( _theArguments[_i].equals("-_doNotDecorateWindows") ) _decorateFrames = false;
          }
     }
     // Set the Look and Feel from the command line, if given
  
     if ( _myLookAndFeel != null ) OSPRuntime.setLookAndFeel(_decorateFrames,_myLookAndFeel);
          // Set the local search path 
          ResourceLoader.addSearchPath(".");
          // Set the path to the library config folder, if run from
          // a program which defines the "osp_ejs" property
          boolean _pathSet = false;
          // The osp_ejs property is only checked for presence here. Its value is not read.
          try {
            String s = System.getProperty("osp_ejs");
            if ( s!=null ) {
               Simulation.setPathToLibrary("D:/EJS/EJS_4.3.1/bin/config/");
              _pathSet = true;
            }
          }
          catch (Exception exc) { _pathSet = false; }
          // Get the screen to use
          try { EjsControl.setDefaultScreen(Integer.parseInt(System.getProperty("screen"))); }
          catch (Exception exc) { }
          // Set the default library directory, if run on stand alone mode
          if ( !_pathSet ) {
            Simulation.setPathToLibrary("D:/EJS/EJS_4.3.1/bin/config/");
          }
          return true;
  } // end of _common_initialization

  /** Static main to govern normal stand-alone, single simulation execution */
  public static void main(String[] _theArguments)
  {
     // In launcher mode this returns instead of exiting, so the host JVM keeps running.
     if ( !_common_initialization(_theArguments) ) {
        if ( OSPRuntime.isLauncherMode() ) return;
        System.exit(-1);
     }
     new force_laws(_theArguments);
  }

  /** Run the simulation as part of another program */
  public static JComponent getModelPane(String[] _theArguments, JFrame _parentFrame)
  {
     if ( !_common_initialization(_theArguments) ) return null;
     // The model is embedded in the parent frame, and only its "drawingFrame" component is
     // returned.
     force_laws _ejsModel = new force_laws ("drawingFrame",_parentFrame,null,null,_theArguments,true);
     return (JComponent) _ejsModel._getView().getComponent("drawingFrame");
  }

  /** Model constructor for stand alone execution */
  public force_laws () {  this(null,null,null,null,null,false);  }
  public force_laws (String[] _theArguments) {  this(null,null,null,null, _theArguments,true);  }
  /** General model constructor, suitable for applets */
  public force_laws (String _viewPane, Frame _parentFrame, URL _theCodebase, LauncherApplet _theApplet, String[] _theArguments, boolean _recordInceptionTime)
  {
     __theArguments = _theArguments;
     __theApplet = _theApplet;
     NumberFormat nf = NumberFormat.getInstance();
     if (nf instanceof DecimalFormat) {
        DecimalFormatSymbols ds = ((DecimalFormat) nf).getDecimalFormatSymbols();
        ds.setDecimalSeparator('.');
     }
     // The simulation constructor creates the view and assigns _view itself. Arguments are
     // processed only after the view exists.
     _simulation = new force_lawsSimulation(this,_viewPane, _parentFrame,_theCodebase,_recordInceptionTime);
     _view = (force_lawsView) _simulation.getView();
     _simulation.processArguments(_theArguments);
  } // end of constructor

    /** Returns the secondary EJS resources needed by this Model */
    public Set<String> _getClassEjsResources () {  return _getEjsResources();  } // overrides Model()

    /** Returns the name of the xml file that defines this model */
    public String _getClassEjsModel () {  return _getEjsModel();  } // overrides Model()

    /** Model directory */
    public String _getClassModelDirectory () {  return _getModelDirectory();  } // overrides Model()

    /** Return the view */
    public View _getView ( ) {  return _view;  }

    /** Return the simulation */
    public Simulation _getSimulation ( ) {  return _simulation;  }

    /** Get the suggested minimum number of steps per frame */
    public int _getPreferredStepsPerDisplay () {  return SPD;  } // overrides Model()

    /** Reset the model */
    public void _resetModel()
    {
      // These values mirror the field initializers. Order matters: vy copies velocityInputY, and
      // dt and trailMaxPoints are derived from SPD after it is set.
      _isEnabled_evolution1 = true;
      forceExponent = -2.0;
      vx = 0.0;
      x = 1.0;
      velocityInputY = 0.8;
      vy = velocityInputY;
      y = 0.0;
      SPD = 1;
      t = 0.0;
      dt = 0.05/SPD;
      drawingPanelMinMax = 1.05;
      particleSize = 6;
      trailMaxPointsInput = 75;
      trailMaxPoints = trailMaxPointsInput*SPD;
      instantPlay = false;
      showAxes = true;
      SPDBackup = SPD;
      // A new ODE object is built on every reset, which also clears __ignoreErrors.
      _ODEi_evolution1 = new _ODE_evolution1();
    } // end of _resetModel()

    /** Initialize the ODE solvers */
    public void _initializeSolvers( ) {
      for ( EJSODE ode : _privateOdesList.values() ) ode.initializeSolver();
    } // end of _initializeSolvers()

    /** Initialize the model */
    public void _initializeModel ()  { _initializeSolvers();  } // overrides Model()

    /** Reset the solver */
    public void _resetSolvers( ) {
      _ODEi_evolution1.resetSolver(); // Must reset solvers as soon as initial conditions are modified
      _external.resetIC();            // Must reset the external apps to their ICs 
    } // end of _resetSolvers()

    /** Take one simulation step. Called by Simulation */
    public void _stepModel( ) {
      if ( _isEnabled_evolution1 ) _ODEi_evolution1.step();
    } // end of _stepModel()

    /** Update the model */
    public void _updateModel () {
    } // overrides Model()

  /** Free the model memory */
  public void _freeMemory( ) {
   	_ODEi_evolution1 = null;
    System.gc(); // Give it a hint
  } // end of _freeMemory()

  protected Hashtable<String,EJSODE> _privateOdesList = new Hashtable<String,EJSODE> ();
  
  /**
   * An unknown name gives null. A null name makes Hashtable throw, and that also ends as null.
   */
  public EJSODE _getODE (String name) {
  	try {
  		return _privateOdesList.get (name);
  	}
    catch (Exception _error) { return null; }
  }

  /**
   * An unknown name causes a NullPointerException here, which is mapped to null.
   */
  public ODEInterpolatorEventSolver _getEventSolver (String name) {
  	try {
   	   return _privateOdesList.get (name).getEventSolver();
   	}
    catch (Exception _error) { return null; }
  }

  /**
   * Any exception is reported as a missing ODE, including an unknown name.
   */
  public void _setSolverClass ( String name, Class<?> newSolverClass  ) {
  	try {
   	   _privateOdesList.get (name).setSolverClass ( newSolverClass );
   	}
    catch (Exception _error) { System.err.println ( "There is no ODE with this name "+ name); }
  }  

  // -----------------------------------------------------------
  // Custom commands
  // -----------------------------------------------------------
    /** To return a custom external command */
    public String _externalInitCommand ( String _name ) {  return null;  } // overrides Model()
    /** Set the external variables */
    public void _externalSetValues ( boolean _reset, ExternalApp _theApp ) {
    } // end of _externalSetValues()
    /** Get the external variables */
    public void _externalGetValues ( boolean _reset, ExternalApp _theApp ) {
    } // end of _externalGetValues()
    
  // -----------------------------------------------------------
  // Public variables
  // -----------------------------------------------------------

  private ExternalAppsHandler _external = new ExternalAppsHandler ( _model ); // a handler of external apps

  public double forceExponent = -2.0;

  public double vx = 0.0;

  public double x = 1.0;

  public double velocityInputY = 0.8;

  /**
   * Java runs field initializers in textual order, so velocityInputY must be declared above this
   * line.
   */
  public double vy = velocityInputY;

  public double y = 0.0;

  public int SPD = 1;

  public double t = 0.0;

  /**
   * Worked number: SPD = 1 gives dt = 0.05, and SPD = 4 gives dt = 0.0125. Time per display stays
   * 0.05 either way.
   */
  public double dt = 0.05/SPD;

  public double drawingPanelMinMax = 1.05;

  public int particleSize = 6;

  public int trailMaxPointsInput = 75;

  /**
   * Worked number: 75 * 1 = 75 points. With SPD = 4 it would be 300.
   */
  public int trailMaxPoints = trailMaxPointsInput*SPD;

  public boolean instantPlay = false;

  public boolean showAxes = true;

  public int SPDBackup = SPD;

      private boolean _isEnabled_evolution1 = true;
    private _ODE_evolution1 _ODEi_evolution1;


// **************** static methods and variables ****************
  static {
    __translatorUtil = new TranslatorUtil();
  }


  // ---------------------------------------------------------
  // Class to define the ODE object
  // ---------------------------------------------------------

    public void _setPageEnabled ( String name, boolean isEnabled) {
       // "Evol Page" is the only name recognised. Resetting the solvers makes the next enabled
       // step reinitialize from the current variables.
       boolean found   = false; 
       if ( "Evol Page".equals(name) ) { found = true;
          _isEnabled_evolution1 = isEnabled;
          _resetSolvers();
       }
       if (!found) System.out.println("_setPageEnabled() warning. Page not found: "+name);
    }



  private class _ODE_evolution1 implements EJSODE {
    private ODESolverInterpolator __solver = null;
    private ODEInterpolatorEventSolver __eventSolver = null;
    private Class<?> __solverClass =  null;
    private double[] __state = null; // internal array for the ODE solver to access the current state
    private boolean __ignoreErrors = false;
    private boolean __mustInitialize = true;
    private boolean __isEnabled = true;
    private boolean __mustReinitialize = true;

    /**
     * Registering under "Evol Page" overwrites the previous instance, so each _resetModel replaces
     * the map entry. _setPageEnabled and _getODE use this same key.
     */
    _ODE_evolution1 () {
      /* Set the default solver to the RK45 CashKarp45 solver */
      __solverClass = CashKarp45.class;
      __instantiateSolver();
      _privateOdesList.put ("Evol Page",_ODE_evolution1.this);
    }
    
    public ODEInterpolatorEventSolver getEventSolver () {
       return this.__eventSolver;
    }

    public void setSolverClass ( Class<?> newSolverClass ) {
       this.__solverClass = newSolverClass;
       __instantiateSolver();
    }

    private void __instantiateSolver ( ) {
        // The five slots hold x, vx, y, vy and t. A fresh array starts at zeros, so pushing the
        // default x = 1 flags a reinitialization at once.
        __state = new double[5];
        __pushState();
        try { // Instantiate the solver
           Class<?>[] argc = {ODE.class};
           Object[] argv = {_ODE_evolution1.this};
           // The solver class needs a constructor that takes an ODE. If it fails, the error is
           // printed and __solver keeps its previous value, which the event solver is then built
           // on.
           this.__solver = (ODESolverInterpolator) this.__solverClass.getDeclaredConstructor(argc).newInstance(argv);
        } catch (Exception _error) { _error.printStackTrace(); }
        __eventSolver = new ODEInterpolatorEventSolver(this.__solver);
        __mustInitialize = true;
    }

    public void setEnabled ( boolean state ) { this.__isEnabled = state; }
    
    public double getIndependentVariableValue() {
       return this.__eventSolver.getIndependentVariableValue();
    }

    public double getInternalStepSize() {
        return this.__eventSolver.getSolver().getInternalStepSize();
    }
    
    /**
     * Setting __mustReinitialize here makes the first real step call reinitialize after the state
     * push.
     */
    public void initializeSolver() {
        __pushState();
        this.__eventSolver.initialize(force_laws.this.dt);
        this.__eventSolver.setBestInterpolation(false);
        this.__eventSolver.setMaximumInternalSteps(10000);
        this.__eventSolver.setEstimateFirstStep(false);
        this.__eventSolver.setEnableExceptions(false);
        this.__eventSolver.setTolerances(0.00001,0.00001);
        this.__mustReinitialize = true;
        this.__mustInitialize = false;
    }

    /**
     * The order x, vx, y, vy, t must match getRate and the copy-back in __privateStep. Any model
     * variable that differs from the solver's copy, such as after a view reset, flags a
     * reinitialization.
     */
    private void __pushState ( ) {
        int n=0;
        if ( this.__state[n] != force_laws.this.x ) this.__mustReinitialize = true;
        this.__state[n++] = force_laws.this.x;
        if ( this.__state[n] != force_laws.this.vx ) this.__mustReinitialize = true;
        this.__state[n++] = force_laws.this.vx;
        if ( this.__state[n] != force_laws.this.y ) this.__mustReinitialize = true;
        this.__state[n++] = force_laws.this.y;
        if ( this.__state[n] != force_laws.this.vy ) this.__mustReinitialize = true;
        this.__state[n++] = force_laws.this.vy;
        if ( this.__state[n] != force_laws.this.t ) this.__mustReinitialize = true;
        this.__state[n++] = force_laws.this.t;
    }

    public void resetSolver () {
      this.__mustReinitialize = true;
    }

    /**
     * Choosing YES silences errors for this ODE object only. _resetModel builds a new one, which
     * shows errors again. NO just continues, and CANCEL pauses the simulation.
     */
    private void __errorAction () {
       if (this.__ignoreErrors) return;
       System.err.println ( this.__eventSolver.getErrorMessage() );
       int option = JOptionPane.showConfirmDialog(_view.getComponent(_simulation.getMainWindow()), Simulation.getEjsString("ODEError.Continue"),Simulation.getEjsString("Error"), JOptionPane.YES_NO_CANCEL_OPTION);
       if (option==JOptionPane.YES_OPTION) this.__ignoreErrors = true;
       else if (option==JOptionPane.CANCEL_OPTION) _pause();
    }

    public double step()      { return __privateStep(false); }
    public double solverStep(){ return __privateStep(true); }

    private double __privateStep ( boolean fixedStep ) {
        // A disabled ODE returns 0 and leaves the model variables untouched.
        if (!this.__isEnabled) return 0.0;
        if ( this.__mustInitialize ) this.initializeSolver();
        // dt is pushed on every step, so a new dt from SPDAction takes effect on the next step
        // without rebuilding the solver.
        this.__eventSolver.setStepSize(force_laws.this.dt);
        this.__eventSolver.setInternalStepSize(force_laws.this.dt);
        this.__eventSolver.setMaximumInternalSteps(10000);
        this.__eventSolver.setTolerances(0.00001,0.00001);
        // The push must come before reinitialize so the solver restarts from the values the user
        // just set.
        __pushState(); // set the state given the current values of the model variables
        if (this.__mustReinitialize) { // just reinitialize without copying
           this.__eventSolver.reinitialize();
           this.__mustReinitialize = false;
        }
        double _rate_result = fixedStep? this.__eventSolver.maxStep() : this.__eventSolver.step();
        int n=0;
        // The solver's result is copied back even when the step failed. The NaN check below runs
        // after this copy.
        force_laws.this.x =  this.__state[n++];
        force_laws.this.vx =  this.__state[n++];
        force_laws.this.y =  this.__state[n++];
        force_laws.this.vy =  this.__state[n++];
        force_laws.this.t =  this.__state[n++];
        if ( Double.isNaN(_rate_result) ) this.__errorAction();
        return _rate_result;
    } // end of step

    public double[] getState ()  {  return this.__state; }

    public void getRate( double[] state, double[] rate ) {
      rate[rate.length-1] = 0.0; // make sure initial value rate = 0.0 always
      int n=-1;
      double x =  state[++n];
      double vx =  state[++n];
      double y =  state[++n];
      double vy =  state[++n];
      double t =  state[++n];
      // R^(forceExponent-1), so that the acceleration magnitude is R^forceExponent
      double r = Math.pow(x*x + y*y,0.5*(forceExponent-1.0));
      n=0;
      rate[n++] = vx;// do first derivatives
      rate[n++] = -1.0*(x) * r;// do second derivatives
      rate[n++] = vy;// do first derivatives
      rate[n++] = -1.0*(y) * r;// do second derivatives
      // Time is the fifth state entry and its rate is 1, so the solver advances t along with the
      // motion.
      rate[n++] = 1.0;// do first derivatives
    }

  } // end of class

  /** Called from the executable Actions to reset the frame. */
  public void performResetView () {
    // Pausing first keeps a step from running on half-reset values. The exponent, SPD and trail
    // length are kept, and __pushState sees the changed state on the next step.
    _pause();
    t = 0.0;
    x = 1.0;
    y = 0.0;
    vx = 0.0;
    vy = velocityInputY;
    _view.clearData();
  }

    public void resetViewAction () {
    performResetView ();
    if ( instantPlay ) _play();
  }

  public void forceExponentAction () {
    performResetView ();
    if ( instantPlay ) _play();
  }

  public void velocityFieldAction () {
    vy = velocityInputY;
    performResetView ();
    if ( instantPlay ) _play();
  }

  public void adjustTrailMaxPoints () {
    // The trail scales with SPD so it keeps spanning the same simulated time. For example, 75 * 4
    // = 300 points at dt = 0.0125.
    trailMaxPoints = trailMaxPointsInput*SPD;
  }

  /**
   * A negative SPD is restored from the backup and then also reaches the else branch, where the
   * restored value recomputes dt and the trail. Zero only restores the backup.
   */
  public void SPDAction () {
    if (SPD < 0) {
    	_view.alert("", "SPD", "Obviously the steps per display value cannot be negative");
    	SPD = SPDBackup;
    }
    if (SPD == 0) {
    	_view.alert("", "SPD", "Obviously the steps per display value cannot be zero");
    	SPD = SPDBackup;
    }
    else {
    	// Only accepted positive values become the backup, so SPDBackup is never zero or negative.
    	SPDBackup = SPD;
    	adjustTrailMaxPoints ();
    	dt = 0.05/SPD;
    }
  }

  public void trailMaxPointsAction () {
    adjustTrailMaxPoints ();
  }

    /**
     * The panel is symmetric about the origin, with a 0.05 margin around the starting radius of 1.
     */
    public double _method_for_plottingPanel_minimumX() {
    return -drawingPanelMinMax;
  }

  public double _method_for_plottingPanel_minimumY() {
    return -drawingPanelMinMax;
  }

  public void _method_for_playPauseButton_actionOn() {
    _play();
  }

  public void _method_for_playPauseButton_actionOff() {
    _pause();
  }

  public void _method_for_resetViewButton_action() {
    resetViewAction();
  }

  public void _method_for_resetButton_action() {
    _reset();
  }

  public void _method_for_forceExponentField_action() {
    forceExponentAction();
  }

  public void _method_for_velocityField_action() {
    velocityFieldAction();
  }

  public void _method_for_SPDField_action() {
    SPDAction();
  }

  public void _method_for_trailLengthField_action() {
    trailMaxPointsAction();
  }

}
