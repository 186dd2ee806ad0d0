package app.ad.sdk.net;

/**
 * Headers of a POST to the ad servers.
 */
public class AuthHeaders extends DefaultHeaders {
    public AuthHeaders(String token) {
        // The token is sent as a Bearer token, and the body is declared as JSON.
        put("Authorization", "Bearer " + token);
        put("Content-Type", "application/json");
    }
}
