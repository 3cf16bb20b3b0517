package com.elridor.social.sse;

import okhttp3.sse.EventSource;

/**
 * Holds the event source of the open stream, so that close() ends it from wherever the screen
 * is torn down.
 */
public class SseClient {
    private static final SseClient instance = new SseClient();
    private EventSource eventSource;

    public static SseClient getInstance() {
        return instance;
    }

    public void setEventSource(EventSource eventSource) {
        this.eventSource = eventSource;
    }

    /**
     * Cancels the held stream, if any; its listener then gets no more events.
     */
    public void close() {
        if (eventSource != null) {
            eventSource.cancel();
            eventSource = null;
        }
    }
}
