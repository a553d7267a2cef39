/*
 * An immutable pair of a type code and a payload; data is typed Object, so a receiver must check
 * or cast it to match the type code.
 */
package com.renrilin.stepaward.business.event;

/** Posted on the app's EventBus when the account changes: type 3 signed in (data is the login), 4 signed out. */
public class AccountEvent {
    private final int type;
    private final Object data;

    public AccountEvent(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public Object getData() {
        return data;
    }
}
