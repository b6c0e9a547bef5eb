// Stand-in for the Open Source Physics library (org.opensourcephysics), written for force_laws.
package org.opensourcephysics.numerics;

/** Advances an ODE's state by a fixed step, in as many internal steps of its solver as it takes. */
public class ODEInterpolatorEventSolver {
  private final ODESolverInterpolator solver;
  private double stepSize = 0.1;
  private int maximumInternalSteps = 10000;
  private boolean estimateFirstStep;
  private boolean bestInterpolation;
  private boolean enableExceptions;
  private String errorMessage = "";

  public ODEInterpolatorEventSolver(ODESolverInterpolator solver) { this.solver = solver; }

  public void initialize(double stepSize) {
    this.stepSize = stepSize;
    reinitialize();
  }

  /** The state was changed from outside */
  public void reinitialize() { solver.setInternalStepSize(stepSize); }

  public void setStepSize(double stepSize) { this.stepSize = stepSize; }

  public void setInternalStepSize(double stepSize) { solver.setInternalStepSize(stepSize); }

  public void setTolerances(double absolute, double relative) { solver.setTolerances(absolute, relative); }

  public void setMaximumInternalSteps(int steps) { maximumInternalSteps = steps; }

  public void setEstimateFirstStep(boolean estimate) { estimateFirstStep = estimate; }

  public void setBestInterpolation(boolean best) { bestInterpolation = best; }

  public void setEnableExceptions(boolean enable) { enableExceptions = enable; }

  public ODESolverInterpolator getSolver() { return solver; }

  /** The time: the state's last entry */
  public double getIndependentVariableValue() {
    double[] state = solver.getODE().getState();
    return state[state.length - 1];
  }

  /** Advances the state by exactly the step size; NaN when it can't */
  public double step() { return advance(stepSize, false); }

  /** One internal step; returns its length, NaN when it can't */
  public double maxStep() { return advance(Double.MAX_VALUE, true); }

  public String getErrorMessage() { return errorMessage; }

  private double advance(double span, boolean once) {
    double remaining = span;
    for (int steps = 1; remaining > 0; steps++) {
      double time = getIndependentVariableValue();
      if (steps > maximumInternalSteps) return fail("More than " + maximumInternalSteps + " internal steps at t = " + time);
      if (time + Math.min(solver.getInternalStepSize(), remaining) == time) return fail("The step is too small to change t = " + time);
      double taken = solver.internalStep(remaining);
      if (once && taken > 0) return taken;
      remaining -= taken;
    }
    return span;
  }

  private double fail(String message) {
    errorMessage = message;
    if (enableExceptions) throw new IllegalStateException(message);
    return Double.NaN;
  }
}
