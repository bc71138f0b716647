package com.jh.jhwebview.imgselect.dto;

/** The attributes that a page asks of the pictures it has picked (none beyond their presence). */
public class UpLoadImgAttr {
}
