package com.jh.zxing.decoding;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.Map;

/** Reads a code out of an image's brightness with ZXing: a QR code (codeType 0) or also bar codes (any other type). */
public class QRDecoder {

    /** The code's text, or null when the image holds none. */
    public static String decode(LuminanceSource source, int codeType) {
        Map<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
        // Makes decoding slower but finds codes in harder images, so each camera frame takes
        // longer to decode.
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        // Used to read the code's text when the code itself names no character set.
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        // Any type other than 0 sets no format limit, so the reader tries every format it knows,
        // bar codes included.
        if (codeType == 0) {
            hints.put(DecodeHintType.POSSIBLE_FORMATS, Arrays.asList(BarcodeFormat.QR_CODE));
        }
        try {
            // A new reader is made on every call, so calls from different threads share no reader
            // state.
            Result result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source)), hints);
            return result.getText();
        } catch (NotFoundException e) {
            // No code found in the image is a normal outcome, reported as null rather than thrown.
            return null;
        }
    }
}
