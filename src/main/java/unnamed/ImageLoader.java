package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads the image at a URL (file, jar, http...) off the main thread, decodes it and sets it on the view on the
 * main thread. A URL that fails leaves the view as it was.
 */
public final class ImageLoader {
    private static final String TAG = "ImageLoader";
    /**
     * One worker thread is shared by every loader. Loads run one at a time, in the order into() is
     * called.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private String url;

    private ImageLoader() {
    }

    /**
     * The context is not used. Each call gives a fresh loader, so one caller's url can't leak into
     * another's.
     */
    public static ImageLoader with(Context context) {
        return new ImageLoader();
    }

    public ImageLoader load(String url) {
        this.url = url;
        return this;
    }

    public void into(final ImageView view) {
        // The url is captured now, so a later load() on this loader can't change this request.
        final String source = url;
        EXECUTOR.execute(() -> {
            Bitmap bitmap = null;
            try (InputStream in = new URL(source).openStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                Log.w(TAG, "can't load " + source, e);
            }
            if (bitmap != null) {
                final Bitmap image = bitmap;
                // Views are touched only on the main thread. Data that decodes to a null bitmap
                // posts nothing, and the view keeps its image.
                new Handler(Looper.getMainLooper()).post(() -> view.setImageBitmap(image));
            }
        });
    }
}
