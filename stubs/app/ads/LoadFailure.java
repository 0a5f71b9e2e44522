// Stand-in for the mobile ads SDK's load error: a code and a message.
package app.ads;

public final class LoadFailure {
    public final int code;
    public final String message;

    public LoadFailure(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
