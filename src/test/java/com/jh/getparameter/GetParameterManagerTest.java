package com.jh.getparameter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** A bottom tab that got a store becomes a store tab; the store goes into the shared parameter. */
public class GetParameterManagerTest {

    @Test
    public void tabWithAStoreResetsToThatStore() {
        GetParameterManager.setmLayoutID("tabA");
        // The store is stored for the current tab, tabA, before tabB becomes current.
        GetParameterManager.setParameterID("store1");
        GetParameterManager.setmLayoutID("tabB");

        // tabA got a store, so it resets; the current tabB got none.
        assertTrue(GetParameterManager.isResetVigorous("tabA"));
        assertFalse(GetParameterManager.isResetVigorous());
        // The shared parameter keeps the store after the tab change.
        assertEquals("store1", GetParameterManager.getParameter().getStoreId());
        assertFalse(GetParameterManager.isOrganization());

        StringBuilder answer = new StringBuilder();
        GetParameterManager.getCustomParameter(new GetParameterCallBack() {
            @Override
            public void success(GetParameterResponseDTO responseDTO) {
                answer.append(responseDTO.getStoreId());
            }

            @Override
            public void fail(String msg) {
                answer.append("fail");
            }
        });
        // The callback runs before getCustomParameter returns, with the stored store and no
        // request.
        assertEquals("store1", answer.toString());
    }
}
