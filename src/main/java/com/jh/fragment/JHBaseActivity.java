package com.jh.fragment;

/**
 * Base of the plain screens (QR code, payment): a JHFragmentActivity.
 */
public class JHBaseActivity extends JHFragmentActivity {
}
