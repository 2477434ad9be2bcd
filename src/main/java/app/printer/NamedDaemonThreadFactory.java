package app.printer;

import java.util.concurrent.ThreadFactory;

// A ThreadFactory that names its threads and marks them daemon, so an executor
// thread never keeps the process alive and is easy to spot in thread dumps.
// Kind 0 is the Bluetooth connect/write watchdog, kind 1 the print history,
// any other kind the printer write watchdog.
public final class NamedDaemonThreadFactory implements ThreadFactory {

    // Which name to hand out.
    public final int kind;

    /**
     * Kind is read only when a thread is created, so every thread from one factory gets the same
     * name.
     */
    public NamedDaemonThreadFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Thread newThread(Runnable r) {
        Thread t = new Thread(r, threadName());
        // Daemon has to be set before the thread starts; setDaemon on a started thread throws
        // IllegalThreadStateException.
        t.setDaemon(true);
        return t;
    }

    private String threadName() {
        switch (kind) {
            case 0:  return "bt-write-watchdog";
            case 1:  return "print-history";
            default: return "printer-write-watchdog";
        }
    }
}
