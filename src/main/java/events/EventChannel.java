package events;

import java.util.concurrent.BlockingQueue;

import org.slf4j.Logger;

/** A bounded queue of events; the first event it has to drop is reported once on its logger. */
public final class EventChannel {
    public final BlockingQueue<EventItem> queue;
    public final Logger logger;
    public boolean overflowReported;

    public EventChannel(BlockingQueue<EventItem> queue, Logger logger) {
        this.queue = queue;
        this.logger = logger;
    }
}
