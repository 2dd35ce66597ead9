// Stand-in for com.github.dhaval2404:imagepicker's ImagePicker, written from the app's callers.
package com.github.dhaval2404.imagepicker;

import android.app.Activity;
import android.content.Intent;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Builds the Intent of {@link ImagePickerActivity}, which lets the user pick an image (through
 * the system's ACTION_GET_CONTENT), scales it to fit maxResultSize, compresses it as JPEG to fit
 * compress(kb) where it can, and returns RESULT_OK with data = a file:// Uri of the result in the
 * cache dir; RESULT_ERROR with a message ({@link #getError(Intent)}) when that fails;
 * RESULT_CANCELED when the user picks nothing.
 */
public final class ImagePicker {

    /** The result code of a failed pick. */
    public static final int RESULT_ERROR = 64;

    static final String EXTRA_ERROR = "extra.error";
    static final String EXTRA_CROP = "extra.crop";
    static final String EXTRA_MAX_SIZE_KB = "extra.max_size_kb";
    static final String EXTRA_MAX_WIDTH = "extra.max_width";
    static final String EXTRA_MAX_HEIGHT = "extra.max_height";

    private ImagePicker() {
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    /** The message of a RESULT_ERROR result. */
    public static String getError(Intent data) {
        String error = data == null ? null : data.getStringExtra(EXTRA_ERROR);
        return error != null ? error : "Unknown Error!";
    }

    /** The pick's options; 0 means no limit. */
    public static final class Builder {
        private final Activity activity;
        private boolean crop;
        private int maxSizeKb;
        private int maxWidth;
        private int maxHeight;

        Builder(Activity activity) {
            this.activity = activity;
        }

        /** Accepted; there is no crop screen, so the whole image is kept. */
        public Builder crop() {
            crop = true;
            return this;
        }

        /** Compresses the result to at most this many KB where it can. */
        public Builder compress(int maxSizeKb) {
            this.maxSizeKb = maxSizeKb;
            return this;
        }

        /** Scales the result down to fit within width x height, keeping its proportions. */
        public Builder maxResultSize(int width, int height) {
            this.maxWidth = width;
            this.maxHeight = height;
            return this;
        }

        /** Hands the picking Intent to onResult, which starts it for a result. */
        public void createIntent(Function1<? super Intent, Unit> onResult) {
            Intent intent = new Intent(activity, ImagePickerActivity.class)
                    .putExtra(EXTRA_CROP, crop)
                    .putExtra(EXTRA_MAX_SIZE_KB, maxSizeKb)
                    .putExtra(EXTRA_MAX_WIDTH, maxWidth)
                    .putExtra(EXTRA_MAX_HEIGHT, maxHeight);
            onResult.invoke(intent);
        }
    }
}
