package com.torvabex.gxgastro.services;

import javax.swing.SwingUtilities;

/**
 * Runs construct() on a thread of its own, then finished() on the event
 * dispatching thread.
 */
public abstract class SwingWorker {

    private Object value;
    private Thread thread;

    /** the work, on the worker thread; its result is given by get() */
    public abstract Object construct();

    /** called on the event dispatching thread once construct() has returned */
    public void finished() {
    }

    public SwingWorker() {
        final Runnable doFinished = new Runnable() {
            public void run() {
                finished();
            }
        };
        thread = new Thread(new Runnable() {
            public void run() {
                try {
                    setValue(construct());
                } finally {
                    synchronized (SwingWorker.this) {
                        thread = null;
                    }
                }
                SwingUtilities.invokeLater(doFinished);
            }
        });
    }

    private synchronized void setValue(Object x) {
        value = x;
    }

    public void start() {
        Thread t;
        synchronized (this) {
            t = thread;
        }
        if (t != null) {
            t.start();
        }
    }
}
