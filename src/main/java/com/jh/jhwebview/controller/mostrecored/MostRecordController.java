package com.jh.jhwebview.controller.mostrecored;

import com.jh.jhwebview.impl.AbsentComponentControl;

/** The page's "selectTakePhotosFuction" call: taking several photos. */
public class MostRecordController extends AbsentComponentControl {
}
