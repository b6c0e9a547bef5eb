// Stand-in for the EJS runtime library (org.colos.ejs.library), written for force_laws.
package org.colos.ejs.library.control;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * An element of the view. A property value is a method string (the actions), a %method% evaluated
 * at each update, the name of a variable of the control (the property follows it) or a constant.
 */
public abstract class ControlElement {
  EjsControl control;
  String name;
  private String position; // in the parent's border layout
  private final Map<String, String> bindings = new HashMap<>(); // property to variable
  private final Map<String, String> expressions = new HashMap<>(); // property to method
  private final Map<String, String> actions = new HashMap<>();

  public ControlElement setProperty(String property, String value) {
    switch (property) {
      case "position" -> position = value.substring(0, 1).toUpperCase() + value.substring(1);
      case "parent" -> control.getElement(value).add(getObject(), position);
      case "action", "actionOn", "actionOff", "onExit", "_ejs_SecondAction_" -> actions.put(property, value);
      default -> {
        bindings.remove(property);
        expressions.remove(property);
        if (value.length() > 1 && value.startsWith("%") && value.endsWith("%")) {
          expressions.put(property, value.substring(1, value.length() - 1));
        } else if (control.isVariable(value)) {
          bindings.put(property, value);
          set(property, control.getValue(value));
        } else {
          set(property, value);
        }
      }
    }
    return this;
  }

  /** The Swing or drawing object */
  public abstract Object getObject();

  /** Takes a property's value: a String constant, or a variable's Double, Integer or Boolean */
  protected abstract void set(String property, Object value);

  /** Puts a child's object into this element */
  protected void add(Object child, String position) {
    ((Container) getObject()).add((Component) child, position);
  }

  /** At each update of the view */
  protected void update() {
    expressions.forEach((property, method) -> set(property, control.invoke(method)));
  }

  /** Empties the element's data */
  protected void clear() { }

  void variableSet(String variable, Object value) {
    bindings.forEach((property, bound) -> {
      if (bound.equals(variable)) set(property, value);
    });
  }

  /** A change the user made: to the variable, its listeners, then the action and the second action */
  protected void userChange(String property, Object value, String action) {
    String variable = bindings.get(property);
    if (variable != null) control.variableChanged(variable, value);
    control.invoke(actions.get(action));
    control.invoke(actions.get("_ejs_SecondAction_"));
  }

  /** Whether the control hands this window to a caller instead of showing it */
  protected boolean isHandedOver() { return name.equals(control.handOverWindow); }

  /** The default screen of the control, null when there is no such screen */
  protected static GraphicsConfiguration screen() {
    GraphicsDevice[] devices = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
    int screen = EjsControl.defaultScreen;
    return screen >= 0 && screen < devices.length ? devices[screen].getDefaultConfiguration() : null;
  }

  protected static double toDouble(Object value) {
    return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(value.toString());
  }

  protected static int toInt(Object value) { return (int) toDouble(value); }

  protected static boolean toBoolean(Object value) { return Boolean.parseBoolean(value.toString()); }

  /** "a,b,..." */
  protected static int[] toInts(Object value) {
    return Arrays.stream(value.toString().split(",")).mapToInt(s -> Integer.parseInt(s.trim())).toArray();
  }

  /** "r,g,b", or a java.awt.Color name in any case, underscores aside */
  protected static Color toColor(Object value) {
    String text = value.toString();
    if (text.contains(",")) {
      int[] rgb = toInts(text);
      return new Color(rgb[0], rgb[1], rgb[2]);
    }
    try {
      for (Field field : Color.class.getFields()) {
        if (field.getType() == Color.class && field.getName().replace("_", "").equalsIgnoreCase(text.replace("_", ""))) {
          return (Color) field.get(null);
        }
      }
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    }
    throw new IllegalArgumentException("Unknown colour " + text);
  }
}
