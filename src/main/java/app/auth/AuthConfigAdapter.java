/*
 * Declares an empty final subclass of m_2.b_2, typed with AppState.
 */
package app.auth;

import p6.m_2;

public final class AuthConfigAdapter extends m_2.b_2<AppState> {
}
