package com.jh.component;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.jh.common.app.application.AppSystem;
import com.jh.component.getImpl.ImplerControl;
import com.jh.jhtool.utils.AppCommonParam;
import com.jh.toolcominterface.Content;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The component lookup reads assets/components.xml. */
@RunWith(RobolectricTestRunner.class)
public class ImplerControlTest {

    @Test
    public void findsTheAppsImplementationAndNullForAbsentOnes() {
        AppSystem.getInstance().setContext(RuntimeEnvironment.getApplication());
        Object impl = ImplerControl.getInstance().getImpl(Content.COMPONENT_NAME, Content.INTERFACE_NAME, null);
        assertTrue(impl instanceof AppCommonParam);
        // A second lookup returns the same instance, so implementations are created once and kept.
        assertSame(impl, ImplerControl.getInstance().getImpl(Content.COMPONENT_NAME, Content.INTERFACE_NAME, null));

        // A component not in the list gives null rather than an exception.
        assertNull(ImplerControl.getInstance().getImpl("tingyun", "ITingyun", null));
        // A listed component with an unknown interface also gives null.
        assertNull(ImplerControl.getInstance().getImpl(Content.COMPONENT_NAME, "IMissingInterface", null));
        assertTrue(Components.hasJHWeb());
        assertFalse(Components.hasComponent("tingyun"));
    }
}
