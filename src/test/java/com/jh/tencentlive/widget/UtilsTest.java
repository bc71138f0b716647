package com.jh.tencentlive.widget;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The player picks its play type from the extension of the stream's url. */
public class UtilsTest {

    @Test
    public void extensionIgnoresQueryAndFragment() {
        // The query and fragment are dropped and the extension lower-cased; the dot in "1.2" does
        // not count.
        assertEquals("m3u8", Utils.getFileExtensionFromUrl("http://live.example/a/b/stream.M3U8?token=1.2#x"));
        assertEquals("flv", Utils.getFileExtensionFromUrl("rtmp://live.example/app/room.flv"));
        // A url with no extension and a null url both give the empty string.
        assertEquals("", Utils.getFileExtensionFromUrl("http://live.example.com/room"));
        assertEquals("", Utils.getFileExtensionFromUrl(null));
    }
}
