package com.tool.calculator.casio.programmable.photo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import app.ads.BaseActivity;

import com.b.function.FractionBuilder;
import com.b.function.SqrtBuilder;
import com.texparser.core.TexParser;
import com.tool.calculator.casio.programmable.R;
import com.tool.calculator.casio.programmable.photo.camera.CameraPreview;
import com.tool.calculator.casio.programmable.photo.camera.PictureSize;

import java.io.InputStream;

import org.apache.commons.io.IOUtils;

import app.calculation.ScanResultCallback;
import app.matrix.ExpressionList;
import ocr.mathpix.MathpixErrors;
import ocr.mathpix.ScanResult;

/**
 * Photo input: a picture (the camera is a device and gives no frames, so it comes from a file) is
 * fitted to the preview and cut to its crop box (PictureProcessor), then sent for recognition
 * (ImageDecodeTask). The recognized LaTeX goes back to the calculator, which reads it with readTokens.
 */
public class PhotoActivity extends BaseActivity implements ScanResultCallback {
    private static final String EXTRA_LATEX = "EXTRA_LATEX";
    private static final int REQUEST_PICK = 1;

    private CameraPreview preview;

    /**
     * The tokens of the LaTeX a result of this activity carries, or null when there is none.
     */
    public static ExpressionList readTokens(Intent data) {
        String latex = data != null ? data.getStringExtra(EXTRA_LATEX) : null;
        if (latex == null) {
            return null;
        }
        try {
            TexParser parser = new TexParser(latex);
            parser.register(new FractionBuilder());
            parser.register(new SqrtBuilder());
            return parser.parse();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.photo_input);
        setContentView(R.layout.activity_photo);
        preview = (CameraPreview) findViewById(R.id.camera_preview);
        findViewById(R.id.btn_pick_file).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/jpeg");
                startActivityForResult(intent, REQUEST_PICK);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PICK && resultCode == RESULT_OK && data != null && data.getData() != null) {
            try (InputStream stream = getContentResolver().openInputStream(data.getData())) {
                byte[] picture = IOUtils.toByteArray(stream);
                // The picture takes the preview's shape, as a camera picture would.
                PictureSize size = new PictureSize(preview.getWidth(), preview.getHeight());
                new ImageDecodeTask(this).execute(new PictureProcessor(size, picture, preview).processPicture());
            } catch (Exception e) {
                onError(e);
            }
        }
    }

    @Override
    public void onOutcome(ScanResult scanResult) {
        String latex = scanResult.getLatex();
        if (latex == null) {
            String code = scanResult.hasErrorInfo() ? scanResult.getErrorId() : scanResult.getError();
            Toast.makeText(this, MathpixErrors.getErrorMessageFromCode(this, code), Toast.LENGTH_LONG).show();
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_LATEX, latex));
        finish();
    }

    @Override
    public void onError(Exception e) {
        Toast.makeText(this, MathpixErrors.getErrorMessageFromException(this, e), Toast.LENGTH_LONG).show();
    }
}
