package app.ui.anim;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The "Downloader" JavaScript bridge of the web screens. A WebView cannot download a blob: or
 * data: link itself, so {@link #toLoadableUrl} turns such a link into a script that reads it in the
 * page and hands the bytes back as a base64 data URL to {@link #getBase64FromBlobData}, which saves
 * them in Downloads.
 */
public final class DownloadJsInterface {
    private final Context context;

    public DownloadJsInterface(Context context) {
        this.context = context;
    }

    /**
     * The script to load for a download link: blob: links are fetched in the page, data: links are
     * passed on as they are, anything else is only logged.
     */
    public static String toLoadableUrl(String url) {
        if (url != null && url.startsWith("blob")) {
            return "javascript: var xhr = new XMLHttpRequest();"
                    + "xhr.open('GET', '" + url + "', true);"
                    + "xhr.responseType = 'blob';"
                    + "xhr.onload = function(e) {"
                    + "  if (this.status == 200) {"
                    + "    var reader = new FileReader();"
                    + "    reader.readAsDataURL(this.response);"
                    + "    reader.onloadend = function() { Downloader.getBase64FromBlobData(reader.result); };"
                    + "  }"
                    + "};"
                    + "xhr.send();";
        }
        if (url != null && url.startsWith("data:")) {
            return "javascript: Downloader.getBase64FromBlobData('" + url + "');";
        }
        return "javascript: console.log('It is not a Blob URL');";
    }

    /** Saves a "data:<mime>;base64,<data>" URL as Downloads/<time>.<extension>. */
    @JavascriptInterface
    public void getBase64FromBlobData(String dataUrl) {
        int comma = dataUrl.indexOf(',');
        String header = comma > 0 ? dataUrl.substring(0, comma) : "";
        String mime = header.startsWith("data:") ? header.substring(5).split(";")[0] : "";
        String extension = MimeTypes.extensionsByMime.get(mime);
        if (extension == null) {
            extension = "bin";
        }
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                System.currentTimeMillis() + "." + extension);
        try {
            byte[] bytes = Base64.decode(dataUrl.substring(comma + 1), Base64.DEFAULT);
            file.getParentFile().mkdirs();
            try (FileOutputStream stream = new FileOutputStream(file, false)) {
                stream.write(bytes);
                stream.flush();
            }
            final String name = file.getName();
            // The bridge runs on the WebView's own thread; the toast is shown on the main one.
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, name, Toast.LENGTH_SHORT).show());
        } catch (Exception e) {
            Log.d("Downloader", "save failed: " + e.getMessage());
        }
    }
}
