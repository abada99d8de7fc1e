/*
 * Stand-in (stubs/) for the image cropper library's CropImageView, which no registry serves.
 * Written from the app's callers (Crop_Fragment, CropImageAsyncTask): it shows the image set on
 * it, fitted to the view, with a centred crop window of the aspect ratio set (the largest that
 * fits the image), the dimmed overlay around it and its guidelines; getCroppedImage returns the
 * part of the image under that window. The window is not dragged by touch.
 */
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes the image from the URI at once, halving its size until the longer side is at most 2048
 * pixels, and draws it fitted and centred in the view. The crop window is the whole image unless
 * the overlay is shown, the ratio is fixed and both ratio parts are positive; then it is the
 * largest centred rectangle of that ratio. For example, a 1000x600 image at 1:1 gives the window
 * 200,0 to 800,600. The same window places the dimmed overlay in onDraw and picks the pixels
 * getCroppedImage copies.
 */
public class CropImageView extends View {

    private static final int MAX_IMAGE_SIDE = 2048;

    private Bitmap bitmap;
    private int aspectRatioX = 1;
    private int aspectRatioY = 1;
    private boolean fixedAspectRatio = false;
    private boolean overlayVisible = true;
    private int guidelines = 1;
    private ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_CENTER;
    private CropShape cropShape = CropShape.RECTANGLE;
    private final Paint overlayPaint = new Paint();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        overlayPaint.setColor(0xAA000000);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    /** Loads the image at once; throws when it can't be read. */
    public void setImageUri(Uri uri) {
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, bounds);
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_IMAGE_SIDE) {
                options.inSampleSize *= 2;
            }
            Bitmap decoded;
            try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
                decoded = BitmapFactory.decodeStream(in, null, options);
            }
            if (decoded == null) {
                throw new IllegalArgumentException("Not an image: " + uri);
            }
            bitmap = decoded;
            invalidate();
        } catch (IOException e) {
            throw new IllegalArgumentException("Can't read " + uri, e);
        }
    }

    public void setAspectRatio(int aspectRatioX, int aspectRatioY) {
        this.aspectRatioX = aspectRatioX;
        this.aspectRatioY = aspectRatioY;
        invalidate();
    }

    public void setFixedAspectRatio(boolean fixedAspectRatio) {
        this.fixedAspectRatio = fixedAspectRatio;
        invalidate();
    }

    public void SetOverlayViewVisibility(boolean visible) {
        overlayVisible = visible;
        invalidate();
    }

    public void setScaleType(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
        invalidate();
    }

    /** 0: off, 1: on, 2: on (there is no touch here, so 1 shows them as well). */
    public void setGuidelines(int guidelines) {
        this.guidelines = guidelines;
        invalidate();
    }

    public void setCropShape(CropShape cropShape) {
        this.cropShape = cropShape;
        invalidate();
    }

    /** The crop window in image pixels: the whole image, or the largest centred rect of the ratio. */
    private Rect cropWindowInImage() {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        if (!overlayVisible || !fixedAspectRatio || aspectRatioX <= 0 || aspectRatioY <= 0) {
            return new Rect(0, 0, w, h);
        }
        int cw = w;
        int ch = Math.round((float) w * aspectRatioY / aspectRatioX);
        if (ch > h) {
            ch = h;
            cw = Math.round((float) h * aspectRatioX / aspectRatioY);
        }
        int left = (w - cw) / 2;
        int top = (h - ch) / 2;
        return new Rect(left, top, left + cw, top + ch);
    }

    /** The crop under the window, scaled down (keeping its ratio) to fit reqWidth x reqHeight. */
    public Bitmap getCroppedImage(int reqWidth, int reqHeight) {
        if (bitmap == null) {
            return null;
        }
        Rect window = cropWindowInImage();
        float scale = Math.min(1f, Math.min((float) reqWidth / window.width(), (float) reqHeight / window.height()));
        int outW = Math.max(1, Math.round(window.width() * scale));
        int outH = Math.max(1, Math.round(window.height() * scale));
        Bitmap out = Bitmap.createBitmap(outW, outH, Bitmap.Config.ARGB_8888);
        new Canvas(out).drawBitmap(bitmap, window, new Rect(0, 0, outW, outH), bitmapPaint);
        return out;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float scale = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
        float left = (getWidth() - bitmap.getWidth() * scale) / 2;
        float top = (getHeight() - bitmap.getHeight() * scale) / 2;
        RectF imageRect = new RectF(left, top, left + bitmap.getWidth() * scale, top + bitmap.getHeight() * scale);
        canvas.drawBitmap(bitmap, null, imageRect, bitmapPaint);
        if (!overlayVisible) {
            return;
        }
        Rect w = cropWindowInImage();
        RectF window = new RectF(left + w.left * scale, top + w.top * scale, left + w.right * scale, top + w.bottom * scale);
        canvas.drawRect(imageRect.left, imageRect.top, imageRect.right, window.top, overlayPaint);
        canvas.drawRect(imageRect.left, window.bottom, imageRect.right, imageRect.bottom, overlayPaint);
        canvas.drawRect(imageRect.left, window.top, window.left, window.bottom, overlayPaint);
        canvas.drawRect(window.right, window.top, imageRect.right, window.bottom, overlayPaint);
        canvas.drawRect(window, borderPaint);
        if (guidelines > 0) {
            for (int i = 1; i < 3; i++) {
                float x = window.left + window.width() * i / 3;
                float y = window.top + window.height() * i / 3;
                canvas.drawLine(x, window.top, x, window.bottom, borderPaint);
                canvas.drawLine(window.left, y, window.right, y, borderPaint);
            }
        }
    }
}
