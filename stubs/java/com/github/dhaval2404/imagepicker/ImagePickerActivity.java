// Stand-in for com.github.dhaval2404:imagepicker's picking screen, written from the app's
// callers of ImagePicker. Declare it in the app manifest.
package com.github.dhaval2404.imagepicker;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Asks the system for an image (ACTION_GET_CONTENT, image/*), then turns it into a JPEG in the
 * cache dir within the limits {@link ImagePicker.Builder} set, and finishes with RESULT_OK and a
 * file:// Uri, RESULT_CANCELED, or {@link ImagePicker#RESULT_ERROR} and a message. Has no UI of
 * its own.
 */
public class ImagePickerActivity extends Activity {

    private static final int REQUEST_PICK = 1;
    private static final int START_QUALITY = 90;
    private static final int MIN_QUALITY = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return; // the picker already started; its result is on its way
        }
        // Only the system's content picker is offered, so the user can never take a photo here,
        // unlike the library's ImagePicker, which by default first lets the user choose between
        // camera and gallery.
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT)
                .setType("image/*")
                .addCategory(Intent.CATEGORY_OPENABLE);
        try {
            startActivityForResult(pick, REQUEST_PICK);
        } catch (ActivityNotFoundException e) {
            finishWithError("No app found to pick an image with");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK) {
            return;
        }
        if (resultCode != RESULT_OK || data == null || data.getData() == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        // EXTRA_CROP is never read, so crop() has no effect here, whereas in the library it opens
        // a crop screen before the result is returned.
        Intent options = getIntent();
        try {
            File file = process(data.getData(),
                    options.getIntExtra(ImagePicker.EXTRA_MAX_WIDTH, 0),
                    options.getIntExtra(ImagePicker.EXTRA_MAX_HEIGHT, 0),
                    options.getIntExtra(ImagePicker.EXTRA_MAX_SIZE_KB, 0));
            setResult(RESULT_OK, new Intent().setData(Uri.fromFile(file)));
            finish();
        } catch (IOException | RuntimeException e) {
            finishWithError("Failed to process the image: " + e.getMessage());
        }
    }

    private void finishWithError(String message) {
        setResult(ImagePicker.RESULT_ERROR, new Intent().putExtra(ImagePicker.EXTRA_ERROR, message));
        finish();
    }

    /** Decodes, turns upright, scales, compresses and writes the image; returns the file. */
    private File process(Uri uri, int maxWidth, int maxHeight, int maxSizeKb) throws IOException {
        ContentResolver resolver = getContentResolver();

        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = open(resolver, uri)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("not an image");
        }
        int rotation = readRotation(resolver, uri);
        boolean sideways = rotation == 90 || rotation == 270;
        int width = sideways ? bounds.outHeight : bounds.outWidth;
        int height = sideways ? bounds.outWidth : bounds.outHeight;

        // The final scale; then the largest power-of-two subsampling that stays above it.
        float scale = 1f;
        if (maxWidth > 0 && maxHeight > 0) {
            scale = Math.min(1f, Math.min(maxWidth / (float) width, maxHeight / (float) height));
        }
        int sample = 1;
        while (scale * sample * 2 <= 1f) {
            sample *= 2;
        }
        BitmapFactory.Options decode = new BitmapFactory.Options();
        decode.inSampleSize = sample;
        Bitmap decoded;
        try (InputStream in = open(resolver, uri)) {
            decoded = BitmapFactory.decodeStream(in, null, decode);
        }
        if (decoded == null) {
            throw new IOException("cannot decode the image");
        }

        int decodedWidth = sideways ? decoded.getHeight() : decoded.getWidth();
        int decodedHeight = sideways ? decoded.getWidth() : decoded.getHeight();
        float rest = 1f;
        if (maxWidth > 0 && maxHeight > 0) {
            rest = Math.min(1f, Math.min(maxWidth / (float) decodedWidth,
                    maxHeight / (float) decodedHeight));
        }
        Bitmap bitmap = transform(decoded, rest, rotation);

        long limit = maxSizeKb > 0 ? maxSizeKb * 1024L : Long.MAX_VALUE;
        int quality = START_QUALITY;
        byte[] jpeg = toJpeg(bitmap, quality);
        while (jpeg.length > limit && quality > MIN_QUALITY) {
            quality -= 10;
            jpeg = toJpeg(bitmap, quality);
        }
        // Still too big at the lowest quality: make it smaller, a few times at most.
        for (int i = 0; i < 5 && jpeg.length > limit
                && bitmap.getWidth() > 64 && bitmap.getHeight() > 64; i++) {
            bitmap = transform(bitmap, 0.75f, 0);
            jpeg = toJpeg(bitmap, quality);
        }

        File dir = new File(getCacheDir(), "image_picker");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(jpeg);
        }
        return file;
    }

    private static InputStream open(ContentResolver resolver, Uri uri) throws IOException {
        InputStream in = resolver.openInputStream(uri);
        if (in == null) {
            throw new IOException("cannot open " + uri);
        }
        return in;
    }

    /** The clockwise rotation the image's EXIF data asks for, 0 when it has none. */
    private static int readRotation(ContentResolver resolver, Uri uri) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return 0;
        }
        try (InputStream in = open(resolver, uri)) {
            switch (new ExifInterface(in).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException | RuntimeException e) {
            return 0;
        }
    }

    private static Bitmap transform(Bitmap source, float scale, int rotation) {
        if (scale >= 1f && rotation == 0) {
            return source;
        }
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        matrix.postRotate(rotation);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix,
                true);
    }

    /** JPEG bytes; transparent parts become white rather than black. */
    private static byte[] toJpeg(Bitmap bitmap, int quality) {
        Bitmap opaque = bitmap;
        if (bitmap.hasAlpha()) {
            opaque = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(opaque);
            canvas.drawColor(Color.WHITE);
            canvas.drawBitmap(bitmap, 0, 0, null);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        opaque.compress(Bitmap.CompressFormat.JPEG, quality, out);
        return out.toByteArray();
    }
}
