package com.jh.fragment;

/**
 * Base of the skinned fragment screens: a JHFragmentActivity with applySkin, which a screen
 * overrides to restyle itself.
 */
public class JHBaseSkinFragmentActivity extends JHFragmentActivity {

    /**
     * Does nothing here, so calling it on any screen of this kind is harmless.
     */
    public void applySkin() {
    }
}
