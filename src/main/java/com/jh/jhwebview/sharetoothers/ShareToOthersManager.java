package com.jh.jhwebview.sharetoothers;

import com.jh.jhwebview.oabusiness.oalogin.TurnAppLoadShareControl;

/**
 * The page's "clickResultFunction" call: sharing a result with others through the share panel
 * (AppShareUtils), in the form of "gc_clickShareAction" (the tree names no other fields for it).
 */
public class ShareToOthersManager extends TurnAppLoadShareControl {
}
