// Stand-in for the Open Source Physics library (org.opensourcephysics), written for force_laws.
package org.opensourcephysics.numerics;

/** An adaptive solver that the event solver drives; a class of it has a public (ODE) constructor. */
public interface ODESolverInterpolator {
  ODE getODE();

  double getInternalStepSize();

  /** The next internal step to try */
  void setInternalStepSize(double stepSize);

  void setTolerances(double absolute, double relative);

  /**
   * Tries one internal step of at most maxStep. Accepted, it advances the ODE's state and returns
   * its length; rejected, it leaves the state, shortens the internal step size and returns 0.
   */
  double internalStep(double maxStep);
}
