/*
 * Shows a "please wait" dialog and, on its own thread, animates the dialog title with a growing
 * row of dots until the dialog is hidden. The int type picks the dialog: 1 is a modal option pane
 * shown from run, 2 is the same pane shown through a SwingWorker and closed when that worker
 * finishes, 3 is a non-modal option pane, and 4 is a bare non-modal window. Types 3 and 4 build
 * their dialog in the constructor before start, so dlg is set by the time run reads it. Callers
 * end the animation by calling hide, which disposes the dialog and its owner frame.
 */
package com.torvabex.gxgastro.gui.overriden;

import com.torvabex.gxgastro.services.SwingWorker;

import java.awt.GraphicsEnvironment;
import java.util.ResourceBundle;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

public class  Dialogs extends Thread
{

  int type;
  ResourceBundle res;
  JDialog dlg;


  public Dialogs() {
  }

  public Dialogs(int type, ResourceBundle res) {
    this.type = type;
    this.res = res;
    // Only types 3 and 4 create the dialog here, on the calling thread. Types 1 and 2 create it
    // later from run.
    switch (type) {
      case 3: waitDialog3();
        break;
      case 4: waitDialog4();
        break;
    }
    this.start();
  }

  public void run() {
    switch (type) {
      case 1:
        waitDialog();
        break;
      case 2:
        waitDialog2();
        // Type 2 has no break after this, so it continues into the title loop shared with types 3
        // and 4.
        repaint();
      case 3:
      case 4:
        dlg.repaint();
        dlg.getContentPane().doLayout();
        String s = ".";
        // Each pass adds one dot every 100 ms, from 1 up to 20 dots, and then starts again at one,
        // so a full cycle takes about two seconds. The loop ends once the dialog is no longer
        // visible.
        while (dlg.isVisible()) {
          dlg.setTitle(res.getString("waitPlease") + s);
          try {
            this.sleep(100);
          }
          catch (InterruptedException e) {
            e.printStackTrace();
          }
          if (s.length() < 20) {
            s += ".";
          }
          else {
            s = ".";
          }
        }

    }
  }

  public void waitDialog() {
    Object[] options = {res.getString("butOK")};
    JOptionPane pane = new JOptionPane(res.getString("waitPlease"),
                                       JOptionPane.WARNING_MESSAGE,
                                       JOptionPane.YES_NO_OPTION, null,
                                       options);
    dlg = pane.createDialog(new JFrame().getContentPane(),
                                    res.getString("infoTitle"));
    dlg.setModal(true);
    dlg.show();
    // When called from another thread, such as waitDialog2's worker, this waits for this thread's
    // run to end. On this thread, joining itself would never return.
    try {
      if (Thread.currentThread() != this) {
        join();
      }
    }
    catch (InterruptedException e) {
      e.printStackTrace();
    }

  }

  public void waitDialog2() {
    SwingWorker worker = new SwingWorker() {

      public Object construct() {
        waitDialog();
        return dlg;
      }

      public void finished() {
        hide();
      }
    };
    worker.start();
  }

  public void waitDialog3() {
    Object[] options = {res.getString("butOK")};
    JOptionPane pane = new JOptionPane(res.getString("waitPlease"),
                                       JOptionPane.WARNING_MESSAGE,
                                       JOptionPane.YES_NO_OPTION, null,
                                       options);
    dlg = pane.createDialog(new JFrame().getContentPane(),
                                    res.getString("waitPlease"));
    dlg.setModal(false);
    dlg.setVisible(true);
  }

  public void waitDialog4() {
    JFrame f = new JFrame();
    dlg = new JDialog(f, false);
    dlg.setSize(400, 40);
    GraphicsEnvironment env = GraphicsEnvironment.getLocalGraphicsEnvironment();
    dlg.setLocation(env.getCenterPoint().x - dlg.getSize().width / 2,
                    env.getCenterPoint().y - dlg.getSize().height / 2);
    dlg.setTitle( res.getString("waitPlease"));
    dlg.setVisible(true);
  }

  public void repaint() {
    // For type 2, dlg is assigned on the SwingWorker thread, so run spins here, yielding, until
    // dlg exists and the loop can use it.
    while (dlg == null) {
      yield();
    }
  }

  public void show() {
    dlg.show();
  }

  public void hide() {
    // Disposing the owner also releases the hidden JFrame created alongside each dialog.
    dlg.hide();
    dlg.dispose();
    dlg.getOwner().dispose();
  }
}
