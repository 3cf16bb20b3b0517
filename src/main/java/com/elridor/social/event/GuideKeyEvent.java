/*
 * Carries one int code to its subscribers; the sender gives the code its meaning.
 */
package com.elridor.social.event;

public class GuideKeyEvent {
    private final int code;

    public GuideKeyEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
