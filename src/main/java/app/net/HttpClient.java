package app.net;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * The agent's client for the backend: JSON over HTTPS, the API key in the X-Api-Key header.
 * Connect and read time out after 20 s (sendTimeoutMs).
 */
public final class HttpClient {
    public String apiKey;
    public String userAgent;
    /** Without a trailing slash; each path starts with one. */
    public String baseUrl;

    /** Any status is returned as it is; only a failed connection or transfer throws. */
    public HttpResponse request(String method, String path, String body) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(baseUrl + path).openConnection();
        try {
            conn.setConnectTimeout(20_000);
            conn.setReadTimeout(20_000);
            conn.setUseCaches(false);
            conn.setRequestMethod(method);
            conn.setRequestProperty("X-Api-Key", apiKey);
            conn.setRequestProperty("User-Agent", userAgent);
            conn.setRequestProperty("Accept", "application/json");
            if (body != null) {
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            int status = conn.getResponseCode();
            // Error replies carry their body on the error stream, which is null when there is none.
            InputStream in = status >= 400 ? conn.getErrorStream() : conn.getInputStream();
            if (in == null) return new HttpResponse(status, "");
            try (InputStream stream = in) {
                return new HttpResponse(status, new String(stream.readAllBytes(), StandardCharsets.UTF_8));
            }
        } finally {
            conn.disconnect();
        }
    }
}
