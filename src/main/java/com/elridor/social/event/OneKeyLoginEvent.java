/*
 * Event holding a single int code, read back unchanged through getCode.
 */
package com.elridor.social.event;

public class OneKeyLoginEvent {
    private final int code;

    public OneKeyLoginEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
