package com.jh.common.collect;

import androidx.fragment.app.Fragment;

/**
 * 各模块碎片的父类
 */
public class BaseCollectFragment extends Fragment {
}
