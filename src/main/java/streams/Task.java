/*
 * Runs one piece of work on a fresh worker thread and delivers the outcome on the main looper. A
 * Source reports into an Emitter. await runs the source on the current thread and reads back the
 * stored value. flatMap chains a second Task built from the first one's value. subscribe
 * dispatches a null value to a completion action, any other value to a value consumer, and any
 * throwable to the error consumer.
 */
package streams;

import android.os.Handler;
import android.os.Looper;

import reactive.CompletionAction;
import reactive.ValueConsumer;
import reactive.ValueMapper;

/** Work that ends with a success, with or without a value, or by throwing an error. */
public final class Task {

    /** The work itself; it ends the emitter it is handed, or throws. */
    public interface Source {
        void subscribe(Emitter emitter) throws Throwable;
    }

    /** Keeps the value a source ended with, if any. */
    public static final class Emitter {
        /**
         * Package-private so await can read it. It stays null unless onSuccess is called, and a
         * second onSuccess overwrites the first.
         */
        Object value;

        public final void onSuccess(Object value) {
            this.value = value;
        }

        /**
         * Records nothing, so completing looks the same to subscribe as a source that returns
         * without signalling at all.
         */
        public final void onComplete() {
        }
    }

    private final Source source;

    private Task(Source source) {
        this.source = source;
    }

    public static Task fromEmitter(Source source) {
        return new Task(source);
    }

    /** Runs the source here; null is a success without a value. */
    private Object await() throws Throwable {
        final Emitter emitter = new Emitter();
        // The source runs on whichever thread calls await, and an exception it throws leaves
        // before value is read.
        source.subscribe(emitter);
        return emitter.value;
    }

    /** Goes on with the Task that the mapper makes of this one's value. */
    public final Task flatMap(ValueMapper mapper) {
        // Nothing runs until the returned Task is awaited. Then this Task runs, the mapper turns
        // its value into a Task, and that Task runs on the same thread. A mapper result that is
        // not a Task throws ClassCastException, which reaches onError.
        return fromEmitter(emitter -> emitter.onSuccess(((Task) mapper.map(await())).await()));
    }

    /** Runs the work off the main thread; its end comes back on the main looper. */
    public final void subscribe(Object onSuccess, ValueConsumer onError) {
        // Bound to the main looper whichever thread calls subscribe, so both outcomes arrive on
        // the main thread.
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                final Object value = await();
                main.post(() -> {
                    // onSuccess must be a CompletionAction when the value is null and a
                    // ValueConsumer otherwise. A mismatch throws ClassCastException inside the
                    // posted runnable, where the catch below does not reach.
                    if (value == null) {
                        ((CompletionAction) onSuccess).run();
                    } else {
                        ((ValueConsumer) onSuccess).consume(value);
                    }
                });
            } catch (Throwable error) {
                // Catching Throwable means Errors also go to onError rather than ending the worker
                // thread silently.
                main.post(() -> onError.consume(error));
            }
        }).start();
    }
}
