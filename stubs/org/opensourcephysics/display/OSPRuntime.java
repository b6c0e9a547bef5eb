// Stand-in for the Open Source Physics library (org.opensourcephysics), written for force_laws.
package org.opensourcephysics.display;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.UIManager;

/** The runtime settings of the library. */
public class OSPRuntime {
  /** The installed look and feel of that name, in any case, or of that class name; else the default stays */
  public static void setLookAndFeel(boolean decorateFrames, String name) {
    JFrame.setDefaultLookAndFeelDecorated(decorateFrames);
    JDialog.setDefaultLookAndFeelDecorated(decorateFrames);
    // Unlike OSP, keywords such as SYSTEM or CROSS_PLATFORM are not mapped here.
    String className = name;
    for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
      if (info.getName().equalsIgnoreCase(name)) className = info.getClassName();
    }
    try {
      UIManager.setLookAndFeel(className);
    } catch (Exception e) {
      System.err.println("No look and feel " + name + ": the default stays");
    }
  }

  /** It is never started from the OSP Launcher here */
  public static boolean isLauncherMode() { return false; }
}
