/*
 * Routes Runnables to a single background thread named disk_io through one lazily created,
 * process-wide instance. Each instance method forwards to mDelegate, which the constructor sets to
 * a default dispatcher built on a HandlerThread and its Handler. getDiskIoExecutor wraps the same
 * instance as a plain Executor whose execute posts to that thread. isMainThread answers by
 * comparing the current thread with the main Looper's thread.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.util.concurrent.Executor;

public class ArchTaskExecutor extends ThreadDispatcher {

    /**
     * volatile so that a thread seeing a non-null value in the unlocked check of getInstance also
     * sees the fully constructed object.
     */
    private static volatile ArchTaskExecutor sInstance;

    private static final Executor MAIN_THREAD_EXECUTOR = new Executor() {
        @Override
        public void execute(Runnable command) {
            ArchTaskExecutor.getInstance().removeCallbacks(command);
        }
    };

    private static final Executor DISK_IO_EXECUTOR = new Executor() {
        @Override
        public void execute(Runnable command) {
            // Calls getInstance on every use, so running a task through this executor creates the
            // singleton and its disk_io thread if they do not exist yet.
            ArchTaskExecutor.getInstance().post(command);
        }
    };

    private ThreadDispatcher mDefaultExecutor;

    private ThreadDispatcher mDelegate;

    private ArchTaskExecutor() {
        mDefaultExecutor = new ThreadDispatcher() {
            private final HandlerThread diskThread = new HandlerThread("disk_io");
            {
                // Initializers run in textual order, so the thread is started here before
                // diskHandler's initializer calls getLooper; a HandlerThread that has not been
                // started has no Looper to give.
                diskThread.start();
            }
            // Disk work runs on its own thread, off the main thread.
            private final Handler diskHandler = new Handler(diskThread.getLooper());

            @Override
            public boolean isMainThread() {
                return Looper.getMainLooper().getThread() == Thread.currentThread();
            }

            @Override
            public void post(Runnable runnable) {
                diskHandler.post(runnable);
            }

            @Override
            public void removeCallbacks(Runnable runnable) {
                diskHandler.removeCallbacks(runnable);
            }
        };
        // Until something replaces it, mDelegate is the default dispatcher, so post and
        // removeCallbacks below act on the disk_io Handler's queue.
        mDelegate = mDefaultExecutor;
    }

    /**
     * Double-checked locking: the unlocked read serves the common case, and the second null check
     * inside the lock stops two threads that both saw null from each building an instance and
     * starting its own disk_io thread.
     */
    public static ArchTaskExecutor getInstance() {
        if (sInstance != null) {
            return sInstance;
        }
        synchronized (ArchTaskExecutor.class) {
            if (sInstance == null) {
                sInstance = new ArchTaskExecutor();
            }
        }
        return sInstance;
    }

    /**
     * The executor that hands its tasks to {@link #post(Runnable)}
     *
     * @return the executor
     */
    public static Executor getDiskIoExecutor() {
        return DISK_IO_EXECUTOR;
    }

    @Override
    public void post(Runnable runnable) {
        mDelegate.post(runnable);
    }

    @Override
    public void removeCallbacks(Runnable runnable) {
        mDelegate.removeCallbacks(runnable);
    }

    @Override
    public boolean isMainThread() {
        return mDelegate.isMainThread();
    }
}
