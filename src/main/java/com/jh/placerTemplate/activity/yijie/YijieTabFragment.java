package com.jh.placerTemplate.activity.yijie;

import com.jh.placerTemplate.activity.TabFragment;

/**
 * The home page in the Yijie style.
 */
public class YijieTabFragment extends TabFragment {
}
