/*
 * Turns a captured JPEG into cropped image bytes by configuring a JpegTransformPipeline from the
 * picture size and the preview's crop area. The pipeline is given the picture's aspect ratio and a
 * crop spec built from the crop size and the full preview size, and then produces the result.
 */
package com.tool.calculator.casio.programmable.photo;

import android.graphics.Rect;
import android.util.Log;

import camera.view.geometry.Detection;
import app.camera.transform.JpegTransformPipeline;

import com.google.android.cameraview.AspectRatio;
import com.google.android.cameraview.Size;
import com.tool.calculator.casio.programmable.photo.camera.PictureSize;
import com.tool.calculator.casio.programmable.photo.camera.CameraPreview;

public class PictureProcessor {
    private final PictureSize camera;
    private final byte[] pictureData;
    private final CameraPreview preview;

    PictureProcessor(PictureSize camera, byte[] pictureData, CameraPreview preview) {
        this.camera = camera;
        this.pictureData = pictureData;
        this.preview = preview;
    }

    public byte[] processPicture() {
        Log.d("class_TMXsSR_nvNgIGNbWLtKCNiChAjOMLp", "onPictureTaken " + this.pictureData.length);
        JpegTransformPipeline pipeline = new JpegTransformPipeline(this.pictureData);
        // The aspect ratio comes from the picture size, so a 4000x3000 picture gives 4:3.
        pipeline.setAspectRatio(AspectRatio.of(this.camera.getWidth(), this.camera.getHeight()));
        // Crop to the preview's crop area relative to the whole preview
        Rect cropRect = this.preview.getCropRect();
        // Only the crop's width and height are passed, not its position; for example, a 600x400
        // crop in a 1080x1920 preview is given as those two sizes.
        pipeline.setCropSpec(new Detection(new Size(cropRect.width(), cropRect.height()), new Size(this.preview.getWidth(), this.preview.getHeight())));
        return pipeline.transform();
    }
}
