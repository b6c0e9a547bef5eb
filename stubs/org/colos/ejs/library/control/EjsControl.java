// Stand-in for the EJS runtime library (org.colos.ejs.library), written for force_laws.
package org.colos.ejs.library.control;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JOptionPane;
import javax.swing.RootPaneContainer;

import org.colos.ejs.library.Simulation;

/** The view of a model: its variables, the elements bound to them and the listeners of changes. */
public abstract class EjsControl {
  /** name(), name("arg") or target.name() */
  private static final Pattern CALL = Pattern.compile("(?:(\\w+)\\.)?(\\w+)\\((?:\"(.*)\")?\\)");
  static int defaultScreen = -1;
  final String handOverWindow; // shown by a caller, never as a window of its own
  private final Simulation simulation;
  private final Map<String, Object> targets = new HashMap<>();
  private final Map<String, Object> values = new HashMap<>();
  private final Map<String, List<String>> listeners = new HashMap<>();
  private final Map<String, ControlElement> elements = new LinkedHashMap<>();
  private boolean updateSimulation = true;
  private URL userCodebase;

  public EjsControl(Simulation simulation, String handOverWindow, Frame parentFrame) {
    this.simulation = simulation;
    this.handOverWindow = handOverWindow;
  }

  /** Frames open on this screen when it exists */
  public static void setDefaultScreen(int screen) { defaultScreen = screen; }

  public void addTarget(String name, Object target) { targets.put(name, target); }

  public void initialize() { simulation.getModel()._initializeModel(); }

  /** While false, changes from elements are not passed to the listeners */
  public void setUpdateSimulation(boolean update) { updateSimulation = update; }

  public void setUserCodebase(URL codebase) { userCodebase = codebase; }

  public void update() {
    propagateValues();
    for (ControlElement element : elements.values()) element.update();
  }

  /** The stand-in has no pop-up menu: nothing to add */
  public void addElementsMenuEntries() { }

  public void addListener(String variable, String method) {
    listeners.computeIfAbsent(variable, v -> new ArrayList<>()).add(method);
  }

  public double getDouble(String variable) { return ((Number) values.get(variable)).doubleValue(); }

  public int getInt(String variable) { return ((Number) values.get(variable)).intValue(); }

  public boolean getBoolean(String variable) { return (Boolean) values.get(variable); }

  public void setValue(String variable, double value) { record(variable, value); }

  public void setValue(String variable, int value) { record(variable, value); }

  public void setValue(String variable, boolean value) { record(variable, value); }

  private void record(String variable, Object value) {
    values.put(variable, value);
    for (ControlElement element : elements.values()) element.variableSet(variable, value);
  }

  public ControlElement addElement(ControlElement element, String name) {
    element.control = this;
    element.name = name;
    elements.put(name, element);
    return element;
  }

  public ControlElement getElement(String name) { return elements.get(name); }

  /** The element's Swing component; for a frame, its content pane */
  public Component getComponent(String name) {
    Object object = getElement(name).getObject();
    return object instanceof RootPaneContainer ? ((RootPaneContainer) object).getContentPane() : (Component) object;
  }

  public void reset() { clearData(); }

  /** Empties the trails */
  public void clearData() {
    for (ControlElement element : elements.values()) element.clear();
  }

  /** A message dialog over that element, or over the main window for "" */
  public void alert(String element, String title, String message) {
    String over = element.isEmpty() ? simulation.getMainWindow() : element;
    JOptionPane.showMessageDialog(getComponent(over), message, title, JOptionPane.WARNING_MESSAGE);
  }

  /** A listener's method: the view reads the variable into the model */
  public void apply(String variable) { read(variable); }

  public void updateAfterModelAction() { simulation.update(); }

  public abstract void propagateValues();

  public abstract void read(String variable);

  boolean isVariable(String name) { return values.containsKey(name); }

  Object getValue(String variable) { return values.get(variable); }

  /** A change made by the user: recorded, then passed to the listeners */
  void variableChanged(String variable, Object value) {
    values.put(variable, value);
    if (!updateSimulation) return;
    for (String method : listeners.getOrDefault(variable, List.of())) invoke(method);
  }

  /** Runs a method string on its target, or on this control when it names none */
  Object invoke(String method) {
    if (method == null) return null;
    Matcher call = CALL.matcher(method.trim());
    if (!call.matches()) throw new IllegalArgumentException("Not a method call: " + method);
    Object target = call.group(1) == null ? this : targets.get(call.group(1));
    try {
      if (call.group(3) == null) return target.getClass().getMethod(call.group(2)).invoke(target);
      return target.getClass().getMethod(call.group(2), String.class).invoke(target, call.group(3));
    } catch (InvocationTargetException e) {
      throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new IllegalStateException(e.getCause());
    } catch (ReflectiveOperationException e) {
      throw new IllegalArgumentException("Cannot run " + method, e);
    }
  }
}
