// Stand-in for the Open Source Physics library (org.opensourcephysics), written for force_laws.
package org.opensourcephysics.numerics;

/** An ordinary differential equation: its state, time last, and the rate of each entry. */
public interface ODE {
  double[] getState();

  void getRate(double[] state, double[] rate);
}
