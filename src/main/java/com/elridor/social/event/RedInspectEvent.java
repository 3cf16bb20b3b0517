/*
 * Carries a single int code, fixed at construction, to whoever receives it.
 */
package com.elridor.social.event;

public class RedInspectEvent {
    private final int code;

    public RedInspectEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
