/*
 * Writes an AuthToken as one object through the d7 generator, using the same five field names that
 * TokenReader matches. access_token is written every time. expires_at, refresh_token, app_key and
 * app_secret are written only when non-null, so absent values are left out of the output rather
 * than written as nulls.
 */
package app.auth;

import java.io.IOException;

public final class TokenWriter extends r6.c_2<AuthToken> {

    @Override
    public final void a(Object obj, d7.d_2 generator) throws IOException {
        AuthToken authToken = (AuthToken) obj;
        generator.J();
        generator.P("access_token", authToken.accessToken);
        Long expiresAt = authToken.expiresAt;
        if (expiresAt != null) {
            long longValue = expiresAt;
            generator.k("expires_at");
            generator.t(longValue);
        }
        String refreshToken = authToken.refreshToken;
        if (refreshToken != null) {
            generator.P("refresh_token", refreshToken);
        }
        String appKey = authToken.appKey;
        if (appKey != null) {
            generator.P("app_key", appKey);
        }
        String appSecret = authToken.appSecret;
        if (appSecret != null) {
            generator.P("app_secret", appSecret);
        }
        generator.h();
    }
}
