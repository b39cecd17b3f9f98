package de.raldatia.hfp416.spaces.util.future;

import de.raldatia.hfp416.spaces.time.timepoint.InfiniteTimepoint;
import de.raldatia.hfp416.spaces.time.timepoint.Timepoint;
import de.raldatia.hfp416.spaces.time.timespan.ConcreteTimespan;
import de.raldatia.hfp416.spaces.time.timespan.InfiniteTimespan;
import de.raldatia.hfp416.spaces.time.timespan.Timespan;
import de.raldatia.hfp416.spaces.time.timespan.TimespanExceptionVisitor;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.time.Instant;
import java.util.NoSuchElementException;

/**
 * Initial state of a Future. Readers block here until a value, an abort or the expiry replaces
 * this state.
 */
public class SearchingFutureState<T> extends FutureState<T> {

    /**
     * Starts as never expiring. setExpireTimepoint changes it.
     */
    private Timepoint expiration;
    private final Object lock;

    public SearchingFutureState(Future<T> future) {
        super(future);
        this.expiration = new InfiniteTimepoint();
        this.lock = new Object();
    }

    @Override
    public T get() throws FutureReturnrequestAbortedException {
        synchronized (this.lock) {
            // Keeps waiting until the future has left this state. The remaining time is worked out
            // again after every wake-up, so a changed expiry or a spurious wake-up is handled.
            while (getFuture().getState() == this) {
                Timespan timespan = this.expiration.timespanBetween(Instant.now());
                if (timespan.isNegative()) {
                    // This switches the state, which ends the loop on the next check.
                    abort();
                } else {
                    try {
                        wait(timespan);
                    } catch (InterruptedException e) {
                        // ohne Konsequenzen
                    }
                }
            }
        }
        // Hands off to the new state: it returns the value, or throws if aborted.
        return getFuture().get();
    }

    /**
     * A finite span waits for that many milliseconds, at least one, since a wait of 0 has no
     * limit; an endless span waits until notified.
     */
    private void wait(Timespan timespan) throws InterruptedException {
        timespan.accept(new TimespanExceptionVisitor<InterruptedException>() {

            @Override
            @SuppressFBWarnings("WA_NOT_IN_LOOP")
            public void handle(ConcreteTimespan timespan) throws InterruptedException {
                lock.wait(Math.max(1, timespan.getDuration().toMillis()));
            }

            @Override
            @SuppressFBWarnings("WA_NOT_IN_LOOP")
            public void handle(InfiniteTimespan timespan) throws InterruptedException {
                lock.wait();
            }
        });
    }

    @Override
    public T getWithoutBlocking() throws FutureReturnrequestAbortedException, NoSuchElementException {
        throw new NoSuchElementException();
    }

    @Override
    public void set(T object) {
        // The state is swapped before notifying, so woken readers see that the state has changed
        // and leave the loop. The swap is made under the lock and only while the future still
        // searches, so a set and an abort at the expiry cannot overwrite each other; the one that
        // comes second goes to the state the first left, which throws or ignores it.
        synchronized (this.lock) {
            if (getFuture().getState() != this) {
                getFuture().set(object);
                return;
            }
            getFuture().setState(new FoundFutureState<>(getFuture(), object));
            this.lock.notifyAll();
        }
    }

    @Override
    public void abort() {
        // The same order and lock as in set: swap first, then wake the readers so they throw.
        synchronized (this.lock) {
            if (getFuture().getState() != this) {
                getFuture().abort();
                return;
            }
            getFuture().setState(new NotFoundFutureState<>(getFuture()));
            this.lock.notifyAll();
        }
    }

    /**
     * Wakes the readers so they measure again against the new expiry.
     */
    @Override
    public void setExpireTimepoint(Timepoint timepoint) {
        this.expiration = timepoint;
        synchronized (this.lock) {
            this.lock.notifyAll();
        }
    }

}
