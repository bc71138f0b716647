/*
 * Helpers for reading NFC tags. patchTag rebuilds a Tag through a Parcel so that a MifareClassic
 * entry lacking extras reuses the NfcA extras. readFromNFC connects through Ndef, takes the first
 * record of the first message carried by the intent, and decodes it with parseTextRecord before
 * extracting one value from the text.
 */
package com.jh.jhwebview.utils;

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

    private static String TAG = "NfcUtils";

    /**
     * Returns oTag unchanged unless its tech list names both NfcA and MifareClassic and the
     * MifareClassic extras slot is null; in that case the NfcA extras are copied into that slot
     * and a new Tag is built from a rewritten parcel. A null argument gives null.
     */
    public static Tag patchTag(Tag oTag) {
        if (oTag == null) {
            return null;
        }
        String[] sTechList = oTag.getTechList();

        Parcel oParcel, nParcel;
        oParcel = Parcel.obtain();
        oTag.writeToParcel(oParcel, 0);
        // Rewinds so the reads below start at the first field, in the order Tag.writeToParcel
        // wrote them.
        oParcel.setDataPosition(0);

        // A negative length leaves id null, and no byte array is read.
        int len = oParcel.readInt();
        byte[] id = null;
        if (len >= 0) {
            id = new byte[len];
            oParcel.readByteArray(id);
        }
        int[] oTechList = new int[oParcel.readInt()];
        oParcel.readIntArray(oTechList);
        Bundle[] oTechExtras = oParcel.createTypedArray(Bundle.CREATOR);
        int serviceHandle = oParcel.readInt();
        int isMock = oParcel.readInt();
        IBinder tagService;
        // The service binder is in the parcel only when the mock flag is 0, so it is read only in
        // that case.
        if (isMock == 0) {
            tagService = oParcel.readStrongBinder();
        }else{
            tagService = null;
        }
        oParcel.recycle();

        int nfca_idx = -1;
        int mc_idx = -1;
        // Positions in sTechList are used directly as positions in oTechExtras, which relies on
        // both listing technologies in the same order.
        for (int idx=0; idx<sTechList.length; idx++){
            if (NfcA.class.getName().equals(sTechList[idx])){
                nfca_idx = idx;
            } else if (MifareClassic.class.getName().equals(sTechList[idx])){
                mc_idx = idx;
            }
        }
        if (nfca_idx >= 0 &&  mc_idx >= 0 && oTechExtras[mc_idx] == null) {
            oTechExtras[mc_idx] = oTechExtras[nfca_idx];

            // Fields are written back in exactly the order they were read so Tag.CREATOR can parse
            // them; the binder is again written only for non-mock tags.
            nParcel = Parcel.obtain();
            nParcel.writeInt(id.length);
            nParcel.writeByteArray(id);
            nParcel.writeInt(oTechList.length);
            nParcel.writeIntArray(oTechList);
            nParcel.writeTypedArray(oTechExtras, 0);
            nParcel.writeInt(serviceHandle);
            nParcel.writeInt(isMock);
            if (isMock == 0) {
                nParcel.writeStrongBinder(tagService);
            }
            // Rewinds so Tag.CREATOR reads from the start of the new parcel.
            nParcel.setDataPosition(0);

            Tag nTag = Tag.CREATOR.createFromParcel(nParcel);

            nParcel.recycle();

            return nTag;
        }

        return oTag;
    }


    /**
     * Returns a value only when the tag supports Ndef, holds a message and the intent carries
     * EXTRA_NDEF_MESSAGES; every other path, and any exception, ends in null.
     */
    public static String readFromNFC(Tag tag, Intent intent) {
        try {
            Ndef ndef = Ndef.get(tag);
            if (ndef != null) {
                ndef.connect();
                if (ndef.getNdefMessage() == null) {
                    Log.e(TAG, "nfc  -->  Not able to read from NFC, Please try again...");
                    return null;
                }

                NdefMessage[] messages;
                Parcelable[] rawMsgs = intent.getParcelableArrayExtra(NfcAdapter.EXTRA_NDEF_MESSAGES);
                if (rawMsgs != null) {
                    messages = new NdefMessage[rawMsgs.length];
                    for (int i = 0; i < rawMsgs.length; i++) {
                        messages[i] = (NdefMessage) rawMsgs[i];
                    }

                    // Only the first record of the first message is used. Text after the first '='
                    // is Base64-decoded, and the part between the decoded string's first '=' and
                    // first '&' is returned: decoded "k=abc&n=1" gives "abc". With no '=', indexOf
                    // gives -1 and the whole string is kept; with no '&', or a null parsed record,
                    // the exception is caught below and null is returned.
                    String nfcMessage = parseTextRecord(messages[0].getRecords()[0]);
                    String nfcMessageResult = nfcMessage.substring(nfcMessage.indexOf("=")+1);
                    String value = new String(Base64.decode(nfcMessageResult.getBytes(), Base64.DEFAULT));

                    String value_t1 = value.substring(value.indexOf("=")+1);
                    String value_t2 = value_t1.substring(0, value_t1.indexOf("&"));
                    Log.e(TAG, "nfc  -->  " + value);
                    Log.e(TAG, "nfc  -->  " + nfcMessage);
                    ndef.close();
                    return value_t2;
                }

            } else {
                // Tags without Ndef support are checked for NdefFormatable; this branch only logs
                // and then falls through to return null.
                NdefFormatable format = NdefFormatable.get(tag);
                if (format != null) {
                    try {
                        format.connect();
                        NdefMessage message = ndef.getNdefMessage();
                        if (message != null) {
                            String nfcMessage = new String(message.getRecords()[0].getPayload());
                            Log.d(TAG, "NFC found.. readFromNFC: " + nfcMessage);
                            ndef.close();
                        } else {
                            Log.e(TAG, "nfc  -->  Not able to read from NFC, Please try again...");
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    Log.e(TAG, "nfc  -->  NFC is not readable");
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Accepts only well-known TNF records of type Text or URI and reads the payload in the Text
     * record layout. Anything else gives null, and any decoding failure becomes an
     * IllegalArgumentException.
     */
    public static String parseTextRecord(NdefRecord ndefRecord) {
        /**
         * bit_7 defines encoding
         * bit_6 reserved for future use, must be 0
         * bit_5..0 length of IANA language code
         */
        if (ndefRecord.getTnf() != NdefRecord.TNF_WELL_KNOWN) {
            return null;
        }
        if (!Arrays.equals(ndefRecord.getType(), NdefRecord.RTD_TEXT) &&
                !Arrays.equals(ndefRecord.getType(), NdefRecord.RTD_URI)) {
            return null;
        }
        try {
            byte[] payload = ndefRecord.getPayload();
            // In the status byte, bit 7 (octal mask 0200) selects UTF-16 over UTF-8, and the low
            // six bits (mask 0077) give the language code length. Example: status 0x02 means UTF-8
            // with a two-byte language code, so the text starts at payload index 3.
            String textEncoding = ((payload[0] & 0200) == 0) ? "UTF-8" : "UTF-16";
            int languageCodeLength = payload[0] & 0077;
            String languageCode = new String(payload, 1, languageCodeLength, "US-ASCII");
            String text = new String(payload, languageCodeLength + 1,
                    payload.length - languageCodeLength - 1, textEncoding);
            return text;
        } catch (Exception e) {
            // An empty payload or a language length running past the payload end also lands here.
            throw new IllegalArgumentException();
        }
    }
}
