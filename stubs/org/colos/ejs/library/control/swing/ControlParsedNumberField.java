// Stand-in for the EJS runtime library (org.colos.ejs.library), written for force_laws.
package org.colos.ejs.library.control.swing;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import javax.swing.JTextField;

import net.objecthunter.exp4j.ExpressionBuilder;

/** A field for a number variable: Enter evaluates the text as an arithmetic expression. */
public class ControlParsedNumberField extends ControlSwingElement {
  private static final DecimalFormatSymbols SYMBOLS = DecimalFormatSymbols.getInstance(Locale.US);
  private final JTextField field;
  private DecimalFormat format = new DecimalFormat("0.###", SYMBOLS);
  private Object value; // the variable's value the text shows

  public ControlParsedNumberField() {
    super(new JTextField());
    field = (JTextField) component;
    field.addActionListener(e -> enter());
  }

  private void enter() {
    double result;
    try {
      result = new ExpressionBuilder(field.getText()).build().evaluate();
    } catch (RuntimeException e) {
      return; // text that does not evaluate changes nothing
    }
    Object entered = value instanceof Integer ? (Object) (int) Math.round(result) : (Object) result;
    show(entered);
    userChange("variable", entered, "action");
  }

  private void show(Object newValue) {
    value = newValue;
    field.setText(format.format(newValue));
  }

  @Override
  protected void set(String property, Object newValue) {
    switch (property) {
      case "variable" -> {
        if (!newValue.equals(value)) show(newValue); // not at every update: typing is not overwritten
      }
      case "format" -> {
        format = new DecimalFormat(newValue.toString(), SYMBOLS);
        if (value != null) show(value);
      }
      default -> super.set(property, newValue);
    }
  }
}
