/*
 * Builds an AuthToken from a streaming parser positioned inside an object. It first captures a
 * location for error reporting, then reads one field after another while the current token is a
 * field name. Five known names are routed to the string or long readers on r6.b_2. After the loop
 * r6.b_2.a is called, and the result is returned only if access_token was seen.
 */
package app.auth;

import d7.e_2;
import d7.g_2;
import d7.j_2;

import java.io.IOException;

public final class TokenReader extends r6.b_2 {

    @Override
    public final Object d(g_2 parser) throws IOException, r6.a_2 {
        e_2 location = r6.b_2.b(parser);
        Long expiresAt = null;
        String accessToken = null;
        String refreshToken = null;
        String appKey = null;
        String appSecret = null;
        while (parser.h() == j_2.FIELD_NAME) {
            String fieldName = parser.g();
            parser.C();
            try {
                if (fieldName.equals("access_token")) {
                    accessToken = (String) r6.b_2.c.e(parser, fieldName, accessToken);
                } else if (fieldName.equals("expires_at")) {
                    expiresAt = (Long) r6.b_2.a.e(parser, fieldName, expiresAt);
                } else if (fieldName.equals("refresh_token")) {
                    refreshToken = (String) r6.b_2.c.e(parser, fieldName, refreshToken);
                } else if (fieldName.equals("app_key")) {
                    appKey = (String) r6.b_2.c.e(parser, fieldName, appKey);
                } else if (fieldName.equals("app_secret")) {
                    appSecret = (String) r6.b_2.c.e(parser, fieldName, appSecret);
                } else {
                    // Any name other than the five matched above is handed to r6.b_2.h instead of
                    // being stored.
                    r6.b_2.h(parser);
                }
            } catch (r6.a_2 e) {
                // The failing field's name is passed to the exception before it is rethrown.
                e.a(fieldName);
                throw e;
            }
        }
        r6.b_2.a(parser);
        // Only access_token is required: input holding just that key yields a token whose other
        // four fields are null.
        if (accessToken != null) {
            return new AuthToken(accessToken, expiresAt, refreshToken, appKey, appSecret);
        }
        throw new r6.a_2("missing field \"access_token\"", location);
    }
}
