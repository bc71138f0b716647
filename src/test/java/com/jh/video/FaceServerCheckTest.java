package com.jh.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.jh.FaceRecognitionComponentInterface.dto.ResFaceFind;
import com.jh.FaceRecognitionComponentInterface.inter.FaceRecognInterface;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** The face component's check of an uploaded face on the face server, as the web pages ask for it. */
public class FaceServerCheckTest extends CameraScreens {
    private static final String CHECK = "/Pelmedor.AMP.EBC.Api.FaceRecognition.svc/GetSimilarityScore";

    private List<ResFaceFind> check(String phone) throws InterruptedException {
        FaceRecognInterface face = face();
        List<ResFaceFind> results = new ArrayList<>();
        face.httpCheckFace("http://127.0.0.1:8080/files/face.jpg", "org1", phone, results::add);
        for (int i = 0; i < 300 && results.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return results;
    }

    @Test
    public void theServersVerdictReachesTheCallerAndAFailureGivesNull() throws Exception {
        server.answer(CHECK, "{\"IsSuccess\":true,\"Data\":\"{\\\"Score\\\":92.5}\"}");
        List<ResFaceFind> results = check("13800000001");
        assertEquals(1, results.size());
        assertTrue(results.get(0).isIsSuccess());
        assertEquals("{\"Score\":92.5}", results.get(0).getData());
        String request = server.body(CHECK);
        assertTrue(request.contains("\"phoneNumber\":\"13800000001\""));
        assertTrue(request.contains("\"orgId\":\"org1\""));
        assertTrue(request.contains("\"imgUrl\":\"http://127.0.0.1:8080/files/face.jpg\""));

        server.answer(CHECK, "");
        results = check("13800000001");
        assertEquals(1, results.size());
        assertNull(results.get(0));
    }
}
