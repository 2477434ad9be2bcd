package app.net;

/** A backend reply: the HTTP status and the body text ("" when there is none). */
public final class HttpResponse {
    public final int status;
    public final String body;

    public HttpResponse(int status, String body) {
        this.status = status;
        this.body = body;
    }
}
