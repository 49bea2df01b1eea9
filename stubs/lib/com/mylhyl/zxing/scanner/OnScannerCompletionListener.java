// Stand-in for the mylhyl zxing scanner library (not served by Maven Central): only the members this app calls.
package com.mylhyl.zxing.scanner;

import android.graphics.Bitmap;

import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;

public interface OnScannerCompletionListener {
    /**
     * @param rawResult    the decoded code
     * @param parsedResult its content, parsed by type
     * @param barcode      the frame the code was found in
     */
    void onScannerCompletion(Result rawResult, ParsedResult parsedResult, Bitmap barcode);
}
