/*
 * Holds an AuthConfig, handing its value field to the i_2 superclass constructor.
 */
package app.auth;

import p6.i_2;

public final class AuthRequest extends i_2 {
    public final AuthConfig config;

    public AuthRequest(String state, AuthConfig config) {
        super(config.value);
        this.config = config;
    }
}
