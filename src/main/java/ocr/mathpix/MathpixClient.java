/*
 * Sends one image to a Mathpix OCR endpoint over HTTP and wraps the reply as a ScanResult. The
 * constructor keeps the raw image bytes, and setFormats may name one output format before
 * recognize is called. recognize Base64-encodes the bytes and builds a request object whose src
 * field is a decoded prefix followed by that text, plus a formats object when a format was set. It
 * then posts the object with app id and key headers, logs the reply in debug builds, and parses it
 * into an ExpressionReader.
 */
package ocr.mathpix;

import java.io.DataInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.math.RoundingMode;

import app.codec.util.Base64Encoder;
import app.codec.ByteUtils;
import app.pair.error.ExpressionReader;
import app.pair.error.PairException;
import com.soltavik.common.debug.DebugLog;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class MathpixClient {

    private static final String LOG_TAG = "ImageToMathExpressionCo";
    private static final String ENDPOINT_URL = "";
    private static final String APP_ID_HEADER = "";
    private static final String APP_KEY_HEADER = "";
    private static final String CONTENT_TYPE_HEADER = "";
    private static final String CONTENT_TYPE_VALUE = "";
    /**
     * This is the same key that ScanResult.getWolfram reads, so passing it to setFormats asks for
     * the field that getter returns.
     */
    public static final String WOLFRAM_FORMAT = "wolfram";
    /**
     * These are public, static and mutable, so a change affects every client. Each value goes
     * through ByteUtils.decryptString before it is sent as a header.
     */
    public static String appId = "mathpix";
    public static String appKey = "mathpix";
    public RoundingMode roundingMode;
    public DataInputStream responseStream;
    /**
     * While this is null, recognize sends no formats object at all.
     */
    private String formats = null;
    private byte[] imageBytes;

    public MathpixClient(byte imageBytes[]) {
        this.imageBytes = imageBytes;
    }

    private ArrayStoreException createArrayError() {
        return null;
    }

    private NoSuchMethodException createSearchError() {
        return null;
    }

    public ScanResult recognize() throws PairException, IOException {
        String deflatedBase64String = Base64Encoder.encodeToString(imageBytes, 2);
        OkHttpClient client = new OkHttpClient();
        MediaType url = MediaType.parse(ByteUtils.decryptString(ENDPOINT_URL));
        ExpressionReader root = new ExpressionReader();
        root.put("src", (Object) (ByteUtils.decryptString("") + deflatedBase64String));
        if (this.formats != null) {
            ExpressionReader format = new ExpressionReader();
            // The format string becomes a key mapped to true, so only one format is requested per
            // call; for example, setFormats(WOLFRAM_FORMAT) yields formats {"wolfram": true}.
            format.put(formats, true);
            root.put("formats", format);
        }
        String requestContent = root.toString();
        RequestBody body = RequestBody.create(url, requestContent);
        Request request = new Request.Builder()
                .url(ByteUtils.decryptString(ENDPOINT_URL))
                .addHeader("content-type", ByteUtils.decryptString(CONTENT_TYPE_VALUE))
                .addHeader(ByteUtils.decryptString(APP_KEY_HEADER), ByteUtils.decryptString(appKey))
                .addHeader(ByteUtils.decryptString(APP_ID_HEADER), ByteUtils.decryptString(appId))
                .post(body)
                .build();

        // This call blocks the calling thread until the whole reply body has been read as a
        // string; network failures surface as the IOException that recognize declares.
        String responseString = client.newCall(request).execute().body().string();
        // The full reply is logged only when DebugLog.DEBUG is set.
        if (DebugLog.DEBUG) DebugLog.log(LOG_TAG, (Object) ("response = " + responseString));

        return new ScanResult(new ExpressionReader(responseString));
    }

    private FileNotFoundException openFileError() {
        return null;
    }

    protected StrictMath createMathRuntime() {
        return null;
    }

    public void setFormats(String formats) {
        this.formats = formats;
    }
}
