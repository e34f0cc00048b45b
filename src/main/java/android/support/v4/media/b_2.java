package android.support.v4.media;

/**
 * The app's own helper that the build filed under this name (an outlined call): starts a
 * StringBuilder with the given text, for the callers that append to it.
 */
public final class b_2 {
    private b_2() {
    }

    public static StringBuilder a(String text) {
        return new StringBuilder(text);
    }
}
