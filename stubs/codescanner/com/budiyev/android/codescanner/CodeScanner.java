// Stand-in for code-scanner's CodeScanner (the library is not served here). It keeps the scanner's
// settings and preview state. There is no camera on this host, so no frames arrive by themselves;
// decodeFrame(Bitmap) hands in a frame the way the camera would, and it is decoded with zxing under
// the same settings (formats, scan mode, preview state) and reported to the decode callback.
package com.budiyev.android.codescanner;

import android.content.Context;
import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class CodeScanner {

    /** The first back-facing camera. */
    public static final int CAMERA_BACK = -1;

    /** Every barcode format zxing can read. */
    public static final List<BarcodeFormat> ALL_FORMATS =
            Collections.unmodifiableList(Arrays.asList(BarcodeFormat.values()));

    private final Context context;
    private final CodeScannerView scannerView;
    private int camera = CAMERA_BACK;
    private List<BarcodeFormat> formats = ALL_FORMATS;
    private AutoFocusMode autoFocusMode = AutoFocusMode.SAFE;
    private ScanMode scanMode = ScanMode.SINGLE;
    private boolean autoFocusEnabled = true;
    private boolean flashEnabled = false;
    private DecodeCallback decodeCallback;
    private ErrorCallback errorCallback;
    private boolean previewActive = false;

    public CodeScanner(Context context, CodeScannerView scannerView) {
        this.context = context;
        this.scannerView = scannerView;
    }

    public Context getContext() {
        return context;
    }

    public CodeScannerView getScannerView() {
        return scannerView;
    }

    public int getCamera() {
        return camera;
    }

    public void setCamera(int camera) {
        this.camera = camera;
    }

    public List<BarcodeFormat> getFormats() {
        return formats;
    }

    public void setFormats(List<BarcodeFormat> formats) {
        this.formats = Collections.unmodifiableList(new ArrayList<>(formats));
    }

    public AutoFocusMode getAutoFocusMode() {
        return autoFocusMode;
    }

    public void setAutoFocusMode(AutoFocusMode autoFocusMode) {
        this.autoFocusMode = autoFocusMode;
    }

    public ScanMode getScanMode() {
        return scanMode;
    }

    public void setScanMode(ScanMode scanMode) {
        this.scanMode = scanMode;
    }

    public boolean isAutoFocusEnabled() {
        return autoFocusEnabled;
    }

    public void setAutoFocusEnabled(boolean autoFocusEnabled) {
        this.autoFocusEnabled = autoFocusEnabled;
    }

    public boolean isFlashEnabled() {
        return flashEnabled;
    }

    public void setFlashEnabled(boolean flashEnabled) {
        this.flashEnabled = flashEnabled;
    }

    public DecodeCallback getDecodeCallback() {
        return decodeCallback;
    }

    public void setDecodeCallback(DecodeCallback decodeCallback) {
        this.decodeCallback = decodeCallback;
    }

    public ErrorCallback getErrorCallback() {
        return errorCallback;
    }

    public void setErrorCallback(ErrorCallback errorCallback) {
        this.errorCallback = errorCallback;
    }

    /** Starts (or restarts) the preview; frames are decoded only while it is active. */
    public void startPreview() {
        previewActive = true;
    }

    /** Stops the preview; later frames are ignored until startPreview. */
    public void stopPreview() {
        previewActive = false;
    }

    /** Releases the camera, which also stops the preview. */
    public void releaseResources() {
        previewActive = false;
    }

    public boolean isPreviewActive() {
        return previewActive;
    }

    /**
     * Hands one camera frame to the scanner, on the caller's thread. The frame is ignored unless the
     * preview is active and the scan mode decodes. A decoded code goes to the decode callback (in
     * SINGLE mode the preview stops first); a frame without a code is ignored, as a camera frame
     * would be. Returns the decoded result, or null.
     */
    public Result decodeFrame(Bitmap frame) {
        if (!previewActive || scanMode == ScanMode.PREVIEW) {
            return null;
        }
        Result result;
        try {
            int width = frame.getWidth();
            int height = frame.getHeight();
            int[] pixels = new int[width * height];
            frame.getPixels(pixels, 0, width, 0, 0, width, height);
            Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
            hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
            MultiFormatReader reader = new MultiFormatReader();
            reader.setHints(hints);
            result = reader.decodeWithState(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))));
        } catch (NotFoundException e) {
            return null;
        } catch (RuntimeException e) {
            if (errorCallback != null) {
                errorCallback.onError(e);
            }
            return null;
        }
        if (scanMode == ScanMode.SINGLE) {
            previewActive = false;
        }
        if (decodeCallback != null) {
            decodeCallback.onDecoded(result);
        }
        return result;
    }
}
