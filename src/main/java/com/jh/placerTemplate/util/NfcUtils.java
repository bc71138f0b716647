/*
 * Helpers for reading NFC tags. patchTag round-trips a Tag through a Parcel so that a
 * MifareClassic entry lacking tech extras borrows the NfcA extras. readFromNFC opens the tag
 * through Ndef. It then takes the first record of the intent's first NDEF message, strips the
 * status byte and language code with parseTextRecord, and pulls a value out of an embedded Base64
 * string.
 */
package com.jh.placerTemplate.util;

import android.content.Intent;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.MifareClassic;
import android.nfc.tech.Ndef;
import android.nfc.tech.NdefFormatable;
import android.nfc.tech.NfcA;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;
import android.util.Log;

import java.io.IOException;
import java.util.Arrays;

public class NfcUtils {
    private static String TAG = "nfcdebug";

    /**
     * Returns null for null input. Fields are read in the order this method expects writeToParcel
     * to use, and the rebuild below writes them in the same order, so both must change together.
     */
    public static Tag patchTag(Tag tag) {
        if (tag == null) {
            return null;
        }
        String[] tech = tag.getTechList();
        Parcel parcel = Parcel.obtain();
        tag.writeToParcel(parcel,0);
        parcel.setDataPosition(0);
        int length = parcel.readInt();
        byte[] id = null;
        // The id bytes follow only when the leading length is non-negative.
        if (length >=0) {
            id = new byte[length];
            parcel.readByteArray(id);
        }
        int[] techList = new int[parcel.readInt()];
        parcel.readIntArray(techList);
        Bundle[] techExtras = parcel.createTypedArray(Bundle.CREATOR);
        int serviceHandle = parcel.readInt();
        int isMock = parcel.readInt();
        IBinder tagService = null;
        // The binder follows only for a non-mock tag, and the rebuild keeps the same condition so
        // both layouts match.
        if (isMock == 0) {
            tagService = parcel.readStrongBinder();
        }
        parcel.recycle();
        int nfcaIdx = -1;
        int mcIdx = -1;
        for (int i = 0; i < tech.length; i++) {
            if (tech[i] == NfcA.class.getName()) {
                nfcaIdx = i;
            } else if (tech[i] == MifareClassic.class.getName()) {
                mcIdx = i;
            }
        }
        // A new Tag is built only when both techs are present and MifareClassic has no extras.
        // techExtras is indexed in parallel with the tech list, so slot mcIdx receives the NfcA
        // bundle. Otherwise the original tag is returned unchanged.
        if (nfcaIdx >= 0 && mcIdx >= 0 && techExtras[mcIdx] == null) {
            techExtras[mcIdx] = techExtras[nfcaIdx];
            Parcel out = Parcel.obtain();
            out.writeInt(id.length);
            out.writeByteArray(id);
            out.writeInt(techList.length);
            out.writeIntArray(techList);
            out.writeTypedArray(techExtras, 0);
            out.writeInt(serviceHandle);
            out.writeInt(isMock);
            if (isMock == 0) {
                out.writeStrongBinder(tagService);
            }
            // Rewinds so the CREATOR reads the rebuilt tag from the start; the parcel is recycled
            // only after the Tag exists.
            out.setDataPosition(0);
            Tag root = Tag.CREATOR.createFromParcel(out);
            out.recycle();
            return root;
        }
        return tag;
    }

    /**
     * Returns null when the tag has no NDEF message or the intent carries none. It also returns
     * null on the NdefFormatable branch, or when any step throws, because the outer catch swallows
     * every exception.
     */
    public static String readFromNFC(Tag tag, Intent intent) {
        try {
            Ndef ndef = Ndef.get(tag);
            if (ndef != null) {
                ndef.connect();

                // This message only gates the read; the text that is parsed comes from the intent
                // extras below.
                NdefMessage ndefMessage = ndef.getNdefMessage();
                if (ndefMessage == null) {
                    Log.e(TAG, "tagdebug  -->  " + "Not able to read from NFC, Please try again...");
                    return null;
                }
                Parcelable[] rawMessages = intent.getParcelableArrayExtra(NfcAdapter.EXTRA_NDEF_MESSAGES);
                if (rawMessages != null) {
                    NdefMessage[] messages = new NdefMessage[rawMessages.length];
                    for (int i = 0; i < rawMessages.length; i++) {
                        messages[i] = (NdefMessage) rawMessages[i];
                    }
                    String result;
                    NdefRecord[] records = messages[0].getRecords();
                    String text = parseTextRecord(records[0]);
                    // Example: suppose the text were k= plus the Base64 of a=123&b=x. The part
                    // after the first '=' decodes to a=123&b=x, the part after its '=' is 123&b=x,
                    // and cutting at the first '&' gives 123. A decoded string with no '&' makes
                    // substring throw, which ends in null.
                    String temp = text.substring(text.indexOf("=") + 1);
                    byte[] yourAlterByteArray = Base64.decode(temp.getBytes(), Base64.DEFAULT);
                    String yourStringValue = new String(yourAlterByteArray);
                    String result1 = yourStringValue.substring(yourStringValue.indexOf("=") + 1);
                    result = result1.substring(0, result1.indexOf("&"));
                    Log.e(TAG, "tagdebug  -->  " + yourStringValue);
                    Log.e(TAG, "tagdebug  -->  " + text);
                    ndef.close();
                    return result;
                }
            } else {
                //不可读Tag
                NdefFormatable ndefFormatable = NdefFormatable.get(tag);
                if (ndefFormatable != null) {
                    try{
                        ndefFormatable.connect();
                        NdefMessage ndefMessage = ndef.getNdefMessage();
                        if (ndefMessage != null) {
                            String message= new String(ndefMessage.getRecords()[0].getPayload());
                            Log.d(TAG, "NFC found.. readFromNFC: " + message);
                            ndef.close();
                        } else {
                            Log.e(TAG, "tagdebug  -->  " + "Not able to read from NFC, Please try again...");
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    Log.e(TAG, "tagdebug  -->  " + "NFC is not readable");
                }
            }
        } catch (Exception e) {

            e.printStackTrace();

        }
        return null;
    }

    public static String parseTextRecord(NdefRecord record) {
        /**
         * 判断数据是否为NDEF格式
         */
        //判断TNF
        if (record.getTnf() != NdefRecord.TNF_WELL_KNOWN) {
            return null;
        }
        // Besides a well-known TNF, the type must be text or URI; any other record yields null.
        if (!Arrays.equals(record.getType(), NdefRecord.RTD_TEXT) && !Arrays.equals(record.getType(), NdefRecord.RTD_URI)) {
            return null;
        }
        try {
            byte[] payload = record.getPayload();
            // In the status byte, bit 7 picks UTF-16 over UTF-8 and the low six bits give the
            // language code length. A byte of 0x02 followed by en therefore puts UTF-8 text at
            // offset 3.
            String textEncoding = ((payload[0] & 128) == 0) ? "UTF-8" : "UTF-16";
            int languageCodeLength = payload[0] & 0x3f;
            new String(payload, 1, languageCodeLength, "US-ASCII");
            return new String(payload, languageCodeLength + 1, payload.length - languageCodeLength - 1, textEncoding);
        } catch (Exception e) {
            // Any decoding failure, such as an empty payload or a language length past the payload
            // end, becomes an IllegalArgumentException.
            throw new IllegalArgumentException();
        }
    }
}
