// Stand-in for the Open Source Physics library (org.opensourcephysics), written for force_laws.
package org.opensourcephysics.numerics.rk;

import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.ODESolverInterpolator;

/** The embedded Runge-Kutta 4(5) pair of Cash and Karp, its step size controlled to the tolerances. */
public class CashKarp45 implements ODESolverInterpolator {
  private static final double[][] A = {
    {},
    {1.0 / 5},
    {3.0 / 40, 9.0 / 40},
    {3.0 / 10, -9.0 / 10, 6.0 / 5},
    {-11.0 / 54, 5.0 / 2, -70.0 / 27, 35.0 / 27},
    {1631.0 / 55296, 175.0 / 512, 575.0 / 13824, 44275.0 / 110592, 253.0 / 4096}};
  private static final double[] FIFTH = {37.0 / 378, 0, 250.0 / 621, 125.0 / 594, 0, 512.0 / 1771};
  private static final double[] FOURTH = {2825.0 / 27648, 0, 18575.0 / 48384, 13525.0 / 55296, 277.0 / 14336, 1.0 / 4};
  private final ODE ode;
  private double stepSize = 0.1;
  private double absolute = 1e-6;
  private double relative = 1e-6;

  public CashKarp45(ODE ode) { this.ode = ode; }

  @Override
  public ODE getODE() { return ode; }

  @Override
  public double getInternalStepSize() { return stepSize; }

  @Override
  public void setInternalStepSize(double stepSize) { this.stepSize = stepSize; }

  @Override
  public void setTolerances(double absolute, double relative) {
    this.absolute = absolute;
    this.relative = relative;
  }

  @Override
  public double internalStep(double maxStep) {
    double[] state = ode.getState();
    int n = state.length;
    double h = Math.min(stepSize, maxStep);
    double[][] rates = new double[6][n];
    double[] stage = new double[n];
    for (int s = 0; s < 6; s++) {
      for (int i = 0; i < n; i++) {
        double sum = 0;
        for (int j = 0; j < s; j++) sum += A[s][j] * rates[j][i];
        stage[i] = state[i] + h * sum;
      }
      ode.getRate(stage, rates[s]);
    }
    double error = 0; // the largest difference of the two orders, in tolerances
    for (int i = 0; i < n; i++) {
      double fifth = 0;
      double fourth = 0;
      for (int s = 0; s < 6; s++) {
        fifth += FIFTH[s] * rates[s][i];
        fourth += FOURTH[s] * rates[s][i];
      }
      stage[i] = state[i] + h * fifth;
      error = Math.max(error, Math.abs(h * (fifth - fourth)) / (absolute + relative * Math.abs(state[i])));
    }
    // the next step: from a fifth of this one to five times it, as the error allows
    stepSize = h * (Double.isNaN(error) ? 0.2 : Math.min(5, Math.max(0.2, 0.9 * Math.pow(error, -0.2))));
    if (!(error <= 1)) return 0;
    System.arraycopy(stage, 0, state, 0, n);
    return h;
  }
}
