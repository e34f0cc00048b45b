/*
 * Bundles an integer selector with two untyped arguments and, when run, routes them to one of many
 * handlers: ad SDK callbacks, job completion, renderer, frame and session listener notifications,
 * a deferred value set, event handlers, barcode result delivery, one-shot camera preview requests,
 * error reporting, work items, messages and web view attachment. The constructor only stores
 * values, and all work happens in run on whatever thread executes the task. Each branch casts
 * first and second to the types it expects, so the creator must pair each kind with matching
 * arguments or run fails with a ClassCastException. Any kind outside 0 to 27 falls through to the
 * web view branch.
 */
package ads;

import android.app.Dialog;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.net.Uri;
import android.util.Log;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import barcode.MetadataKey;
import camera.CameraController;
import camera.CameraSession;
import camera.PreviewListener;
import com.miravel.pdf.maker.ads_implementation.admob_ads.InterstitialAdmob;
import com.applovin.impl.mediation.ads.MaxAdViewImpl;
import com.applovin.impl.sdk.AppLovinError;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdLoadListener;
import com.applovin.mediation.adapters.AppLovinAdapterAdViewListener;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.journeyapps.barcodescanner.b_2$a;

import components.DeferredSet;
import core.ApiError;
import core.ErrorReporter;
import core.WorkScope;
import events.Event;
import events.EventHandler;
import imaging.RawImage;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.Objects;

import messages.MessageHandler;
import platform.Device;
import providers.ValueSupplier;
import renderer.RendererListener;
import scanner.FrameData;
import scanner.ScanResult;
import sessions.SessionListener;
import stats.RenderCounters;
import video.FrameInfo;
import video.FrameListener;
import web.WebController;
import work.WorkItem;

public final class DispatchTask implements Runnable {
    /**
     * Selects the branch in run; it is fixed at construction, so one instance always performs the
     * same action.
     */
    public final int kind;
    /**
     * Primary argument, usually the object whose method or listener is invoked; its real type
     * depends on kind.
     */
    public final Object first;
    /**
     * Secondary argument passed along to the selected handler; its real type also depends on kind.
     */
    public final Object second;

    @Override
    public final void run() {
        // Declared outside the switch but assigned only by the barcode branch; in every other
        // branch it stays null.
        String imagePath = null;
        switch (kind) {
            case 0:
                InterstitialAdmob.onDialogTask((AppCompatActivity) this.first, (Dialog) this.second);
                break;
            case 1:
                com.applovin.exoplayer2.b.g_2.a_2.b((com.applovin.exoplayer2.b.g_2.a_2) this.first, (String) this.second);
                break;
            case 2:
                com.applovin.exoplayer2.m.n_2.a_2.b((com.applovin.exoplayer2.m.n_2.a_2) this.first, (String) this.second);
                break;
            case 3:
                com.applovin.impl.adview.activity.b.a_2.d((com.applovin.impl.adview.n_2) this.first, (Runnable) this.second);
                break;
            case 4:
                com.applovin.impl.adview.activity.b.a_2.e((com.applovin.impl.adview.activity.b.a_2) this.first, (String) this.second);
                break;
            case 5:
                MaxAdViewImpl.j((MaxAdViewImpl) this.first, (com.applovin.impl.mediation.b.b_2) this.second);
                break;
            case 6:
                com.applovin.impl.sdk.a.b_2.b((com.applovin.impl.sdk.a.b_2) this.first, (WebView) this.second);
                break;
            case 7:
                com.applovin.impl.sdk.u_2.a((com.applovin.impl.sdk.u_2) this.first, (Long) this.second);
                break;
            case 8:
                com.applovin.impl.sdk.utils.l_2.e((ImageView) this.first, (Uri) this.second);
                break;
            case 9:
                com.applovin.impl.sdk.utils.m_2.q((AppLovinAdDisplayListener) this.first, (AppLovinAd) this.second);
                break;
            case 10:
                com.applovin.impl.sdk.utils.m_2.D((AppLovinAdVideoPlaybackListener) this.first, (AppLovinAd) this.second);
                break;
            case 11:
                com.applovin.impl.sdk.utils.m_2.j((AppLovinAdClickListener) this.first, (AppLovinAd) this.second);
                break;
            case 12:
                com.applovin.impl.sdk.utils.m_2.Q((AppLovinNativeAdLoadListener) this.first, (AppLovinError) this.second);
                break;
            case 13:
                AppLovinAdapterAdViewListener.a((AppLovinAdapterAdViewListener) this.first, (AppLovinAd) this.second);
                break;
            case 14: {
                JobService service = (JobInfoSchedulerService) this.first;
                JobParameters parameters = (JobParameters) this.second;
                int i2 = JobInfoSchedulerService.j;
                // Reports the job as finished with needsReschedule false, so the scheduler does
                // not queue this job again.
                service.jobFinished(parameters, false);
                break;
            }
            case 15: {
                RendererListener.EventDispatcher holder = (RendererListener.EventDispatcher) this.first;
                String text = (String) this.second;
                // The listener is read from the holder at run time, so a null holder fails here
                // with a NullPointerException before any callback runs.
                RendererListener callback = holder.listener;
                int i3 = Device.apiLevel;
                callback.onReleased(text);
                break;
            }
            case 16: {
                RendererListener.EventDispatcher holder = (RendererListener.EventDispatcher) this.first;
                RenderCounters task = (RenderCounters) this.second;
                // Fails fast with a NullPointerException on a null holder before the task's
                // monitor is taken.
                Objects.requireNonNull(holder);
                // Entering and leaving the counters' monitor waits for any thread that currently
                // holds it, and the release gives a happens-before edge, so the listener sees
                // counter updates made under that lock.
                synchronized (task) {
                }
                RendererListener callback = holder.listener;
                int i3 = Device.apiLevel;
                callback.onDisabled(task);
                break;
            }
            case 17: {
                RendererListener.EventDispatcher holder = (RendererListener.EventDispatcher) this.first;
                Exception error = (Exception) this.second;
                RendererListener callback = holder.listener;
                int i3 = Device.apiLevel;
                callback.onError(error);
                break;
            }
            case 18: {
                SessionListener.Dispatcher pair = (SessionListener.Dispatcher) this.first;
                ((SessionListener) this.second).onEvent(pair.index, pair.id);
                break;
            }
            case 19:
                androidx.fragment.app.o_2.e(this.first);
                throw null;
            case 20: {
                FrameListener.Dispatcher holder = (FrameListener.Dispatcher) this.first;
                FrameInfo result = (FrameInfo) this.second;
                FrameListener callback = holder.listener;
                int i3 = Device.apiLevel;
                callback.onFrame(result);
                break;
            }
            case 21: {
                DeferredSet callback = ( DeferredSet ) this.first;
                ValueSupplier task = ( ValueSupplier ) this.second;
                // All decisions and mutations happen under the set's own monitor, so choosing
                // between queueing and adding cannot interleave with another thread that locks the
                // same object.
                synchronized( callback ) {
                    // While values is still null the supplier is queued in pending without being
                    // called; once values exists, the supplier is evaluated right away and its
                    // result stored.
                    if( callback.values == null ) {
                        callback.pending.add( task );
                    } else {
                        callback.values.add( task.get() );
                    }
                }
                break;
            }
            case 22: {
                Map.Entry entry = (Map.Entry) this.first;
                Event event = (Event) this.second;
                ((EventHandler) entry.getKey()).handle(event);
                break;
            }
            case 23: {
                b_2$a callback = (b_2$a) this.first;
                ScanResult result = (ScanResult) this.second;
                com.journeyapps.barcodescanner.b_2 barcodeView = callback.this$0;
                // An image is captured only when this flag is set; otherwise imagePath stays null
                // and the intent gets no image path extra.
                if (barcodeView.d) {
                    String imagePath2 = null;
                    FrameData rawResult = result.frame;
                    Objects.requireNonNull(rawResult);
                    // The crop rectangle covers the whole frame, so the JPEG keeps every pixel of
                    // the preview image.
                    Rect rect = new Rect(0, 0, rawResult.image.getWidth(), rawResult.image.getHeight());
                    RawImage luminance;
                    // Passing null strides makes YuvImage assume tightly packed rows for the given
                    // width and format.
                    YuvImage yuvImage = new YuvImage((byte[]) (luminance = rawResult.image).data, rawResult.imageFormat, luminance.getWidth(), rawResult.image.getHeight(), null);
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    // Quality 90 is used only for this intermediate JPEG, which is decoded again
                    // just below.
                    yuvImage.compressToJpeg(rect, 90, byteArrayOutputStream);
                    byte[] byteArray = byteArrayOutputStream.toByteArray();
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // A sample size of 2 halves each dimension, so a 1280 by 720 frame decodes to
                    // a 640 by 360 bitmap.
                    options.inSampleSize = 2;
                    Bitmap decodeByteArray = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length, options);
                    // Rotation is applied only when nonzero; for 90 degrees the 640 by 360 bitmap
                    // becomes 360 by 640.
                    if (rawResult.rotation != 0) {
                        Matrix matrix = new Matrix();
                        matrix.postRotate(rawResult.rotation);
                        decodeByteArray = Bitmap.createBitmap(decodeByteArray, 0, 0, decodeByteArray.getWidth(), decodeByteArray.getHeight(), matrix, false);
                    }
                    try {
                        // The temporary file is created in the activity's cache directory with a
                        // unique name built from the given prefix and suffix.
                        File createTempFile = File.createTempFile("barcodeimage", ".jpg", barcodeView.a.getCacheDir());
                        FileOutputStream fileOutputStream = new FileOutputStream(createTempFile);
                        // The rotated bitmap is written again as JPEG at quality 100.
                        decodeByteArray.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                        fileOutputStream.close();
                        imagePath2 = createTempFile.getAbsolutePath();
                    } catch (IOException e) {
                        Log.w("b", "Unable to create temporary file and store bitmap! " + e);
                    }
                    imagePath = imagePath2;
                }
                // The scan data travels back to the calling activity as extras on this intent.
                Intent intent = new Intent("com.google.zxing.client.android.SCAN");
                intent.addFlags(524288);
                intent.putExtra("SCAN_RESULT", result.barcode.text);
                intent.putExtra("SCAN_RESULT_FORMAT", result.barcode.format.toString());
                byte[] bArr = result.barcode.rawBytes;
                // Raw bytes are attached only when present and non-empty, so a zero-length array
                // adds no extra.
                if (bArr != null && bArr.length > 0) {
                    intent.putExtra("SCAN_RESULT_BYTES", bArr);
                }
                Map map = result.barcode.metadata;
                // Metadata is optional, and each known key is copied only when the map holds a
                // value for it.
                if (map != null) {
                    if (map.containsKey(MetadataKey.UPC_EAN_EXTENSION)) {
                        // The extension value is stored as its string form whatever its original
                        // type.
                        intent.putExtra("SCAN_RESULT_UPC_EAN_EXTENSION", map.get(MetadataKey.UPC_EAN_EXTENSION).toString());
                    }
                    Number number = (Number) map.get(MetadataKey.ORIENTATION);
                    if (number != null) {
                        intent.putExtra("SCAN_RESULT_ORIENTATION", number.intValue());
                    }
                    String str = (String) map.get(MetadataKey.ERROR_CORRECTION_LEVEL);
                    if (str != null) {
                        intent.putExtra("SCAN_RESULT_ERROR_CORRECTION_LEVEL", str);
                    }
                    Iterable<byte[]> iterable = (Iterable<byte[]>) map.get(MetadataKey.BYTE_SEGMENTS);
                    if (iterable != null) {
                        int i2 = 0;
                        // Segments get numbered keys starting at zero, so two segments produce
                        // SCAN_RESULT_BYTE_SEGMENTS_0 and SCAN_RESULT_BYTE_SEGMENTS_1.
                        for (byte[] bArr2 : iterable) {
                            intent.putExtra("SCAN_RESULT_BYTE_SEGMENTS_" + i2, bArr2);
                            i2++;
                        }
                    }
                }
                if (imagePath != null) {
                    intent.putExtra("SCAN_RESULT_IMAGE_PATH", imagePath);
                }
                // Result code -1 is Activity.RESULT_OK.
                barcodeView.a.setResult(-1, intent);
                barcodeView.a();
                break;
            }
            case 24: {
                CameraSession handler = (CameraSession) this.first;
                PreviewListener callback = (PreviewListener) this.second;
                CameraController cameraInstance = handler.controller;
                Camera camera = cameraInstance.camera;
                // A request is honored only while a camera is open and previewing; otherwise it is
                // dropped and the listener is never called.
                if (camera != null && cameraInstance.previewing) {
                    CameraController.FrameCallback frameCallback = cameraInstance.frameCallback;
                    // The single shared frame callback is retargeted to this listener, so a later
                    // request before the frame arrives replaces this one.
                    frameCallback.listener = callback;
                    // A one-shot preview callback delivers at most the next preview frame and then
                    // unregisters itself.
                    camera.setOneShotPreviewCallback(frameCallback);
                    break;
                }
                break;
            }
            case 25:
                ErrorReporter.Tasks.deliver((ErrorReporter) this.first, (ApiError) this.second);
                break;
            case 26:
                WorkItem.execute((WorkScope) this.first, (WorkItem) this.second);
                break;
            case 27:
                MessageHandler.handleMessage((MessageHandler) this.first, (String) this.second);
                break;
            default:
                // Reached for kind 28 and above as well as any negative kind.
                WebController.attachWebView((WebController) this.first, (WebView) this.second);
                break;
        }
    }


    /**
     * Arguments arrive as first object, second object, then the selector, which is the reverse of
     * the field order.
     */
    public DispatchTask(Object obj, Object sub, int i) {
        this.kind = i;
        this.first = obj;
        this.second = sub;
    }
}
