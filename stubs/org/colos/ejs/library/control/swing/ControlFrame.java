// Stand-in for the EJS runtime library (org.colos.ejs.library), written for force_laws.
package org.colos.ejs.library.control.swing;

import java.awt.Rectangle;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JComponent;
import javax.swing.JFrame;

/** A window. Closing it runs onExit, then ends the program when exit is true. */
public class ControlFrame extends ControlSwingElement {
  private final JFrame frame;
  private boolean exit;

  public ControlFrame() { this(new JFrame(screen())); }

  private ControlFrame(JFrame frame) {
    super((JComponent) frame.getContentPane());
    this.frame = frame;
    frame.addWindowListener(new WindowAdapter() {
      @Override
      public void windowClosing(WindowEvent event) {
        userChange(null, null, "onExit");
        if (exit) System.exit(0);
      }
    });
  }

  @Override
  public Object getObject() { return frame; }

  @Override
  protected void set(String property, Object value) {
    switch (property) {
      case "title" -> frame.setTitle(value.toString());
      case "visible" -> frame.setVisible(toBoolean(value) && !isHandedOver());
      case "location" -> {
        int[] xy = toInts(value);
        Rectangle screen = frame.getGraphicsConfiguration().getBounds();
        frame.setLocation(screen.x + xy[0], screen.y + xy[1]);
      }
      case "size" -> {
        int[] size = toInts(value);
        frame.setSize(size[0], size[1]);
      }
      case "exit" -> exit = toBoolean(value);
      default -> super.set(property, value); // waitForReset has no effect here
    }
  }
}
