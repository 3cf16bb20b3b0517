/*
 * Immutable event wrapping one int code that the constructor sets and getCode returns.
 */
package com.elridor.social.event;

public class PrivacyOneLoginEvent {
    private final int code;

    public PrivacyOneLoginEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
