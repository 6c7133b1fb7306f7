package com.torvabex.gxgastro;

import com.torvabex.gxgastro.gui.MainFrame;
import com.torvabex.gxgastro.gui.YesOrNo;
import com.torvabex.gxgastro.gui.overriden.ProgressDialog;
import com.torvabex.gxgastro.services.SqlReports;
import com.torvabex.gxgastro.services.SqlService;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.lang.reflect.Field;
import java.sql.ResultSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Vector;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.AbstractButton;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;

/**
 * Base of the tests that need the database of ../../WorkStation.properties:
 * once per JVM it is reset through the program's own resetDB (schema and
 * first data of the Init bundle) and updateDatabase, and the first-data
 * manager is logged in. frm is the program's MainFrame without the login
 * panel.
 * The screens ask and warn in modal dialogs: a watcher answers each one as a
 * user would, on the event thread. It keeps the texts of their labels in
 * messages, runs the first queued Answer whose component the dialog holds,
 * and else answers a YesOrNo with confirm and closes the dialog. A progress
 * dialog is left to the worker that stops it, unless it stays open for 10 s.
 */
public abstract class DbTestBase {

    protected static SqlReports sql;
    protected static MainFrame frm;

    /** texts of the labels of the modal dialogs the watcher met */
    protected static final Vector<String> messages = new Vector<String>();
    /** the answer to a YesOrNo question without a queued Answer */
    protected static volatile boolean confirm = false;
    /** answers for the coming dialogs, used once each unless kept */
    protected static final List<Answer> answers = new CopyOnWriteArrayList<Answer>();

    /** An answer to a modal dialog that holds a component of the given class. */
    protected abstract static class Answer {
        final Class<?> type;
        final boolean keep;

        protected Answer(Class<?> type) {
            this(type, false);
        }

        protected Answer(Class<?> type, boolean keep) {
            this.type = type;
            this.keep = keep;
        }

        /** runs on the event thread with the component found; it must close the dialog */
        protected abstract void run(Component c);
    }

    @BeforeClass
    public static void prepareDatabase() throws Exception {
        if (sql != null) {
            return;
        }
        Locale local = new Locale("cs", "CZ");
        sql = new SqlReports("NONE", local);
        SqlService.connect();
        sql.resetDB();
        sql.updateDatabase();
        ResultSet rs = sql.getUser("manager", "manager");
        rs.first();
        sql.setUser(rs);
        // the program's frame without its login panel and welcome notice (modal)
        frm = new MainFrame();
        frm.res = Main.resources;
        Field f = MainFrame.class.getDeclaredField("sql");
        f.setAccessible(true);
        f.set(frm, sql);
        watchDialogs();
    }

    @AfterClass
    public static void forgetAnswers() {
        answers.clear();
        messages.clear();
        confirm = false;
    }

    private static void watchDialogs() {
        Thread watcher = new Thread() {
            IdentityHashMap<Window, Boolean> seen = new IdentityHashMap<Window, Boolean>();
            IdentityHashMap<Window, Integer> progress = new IdentityHashMap<Window, Integer>();

            public void run() {
                while (true) {
                    for (final Window w : Window.getWindows()) {
                        if (!w.isShowing()) {
                            seen.remove(w);
                            progress.remove(w);
                        } else if (find(w, ProgressDialog.class) != null && progress.merge(w, 1, Integer::sum) < 100) {
                            // a progress dialog is stopped by its worker; only one left open for 10 s is closed
                        } else if (w instanceof JDialog && ((JDialog) w).isModal() && !seen.containsKey(w)) {
                            seen.put(w, Boolean.TRUE);
                            texts(w);
                            answer((JDialog) w);
                        }
                    }
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }
        };
        watcher.setDaemon(true);
        watcher.start();
    }

    private static void answer(final JDialog d) {
        Answer a = null;
        Component c = null;
        for (Answer x : answers) {
            if ((c = (Component) find(d, x.type)) != null) {
                a = x;
                break;
            }
        }
        if (a != null && !a.keep) {
            answers.remove(a);
        }
        final Answer fa = a;
        final Component fc = c;
        final YesOrNo yn = find(d, YesOrNo.class);
        // show() queues the dialog's "shown" event under the tree lock; a JOptionPane clears its
        // value on that event, so the answer is queued after it
        synchronized (d.getTreeLock()) {
        }
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                if (fa != null) {
                    fa.run(fc);
                } else {
                    if (yn != null) {
                        yn.action = confirm;
                    }
                    d.dispose();
                }
            }
        });
    }

    private static void texts(Component c) {
        if (c instanceof JLabel) {
            messages.add("" + ((JLabel) c).getText());
        }
        if (c instanceof Container) {
            for (Component k : ((Container) c).getComponents()) {
                texts(k);
            }
        }
    }

    /** a private or protected member of a screen */
    protected static Object field(Object o, String name) throws Exception {
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
            try {
                java.lang.reflect.Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(o);
            } catch (NoSuchFieldException e) {
                // in a superclass
            }
        }
        throw new NoSuchFieldException(name);
    }

    /** the first button in c whose text, or icon file name, is name */
    protected static AbstractButton button(Component c, String name) {
        if (c instanceof AbstractButton) {
            AbstractButton b = (AbstractButton) c;
            if (name.equals(b.getText())
                    || b.getIcon() instanceof ImageIcon && ("" + ((ImageIcon) b.getIcon()).getDescription()).endsWith("/" + name)) {
                return b;
            }
        }
        if (c instanceof Container) {
            for (Component k : ((Container) c).getComponents()) {
                AbstractButton b = button(k, name);
                if (b != null) {
                    return b;
                }
            }
        }
        return null;
    }

    /** the first component of a type in c */
    protected static <T> T find(Component c, Class<T> type) {
        if (type.isInstance(c)) {
            return type.cast(c);
        }
        if (c instanceof Container) {
            for (Component k : ((Container) c).getComponents()) {
                T t = find(k, type);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }
}
