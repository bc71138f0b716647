package com.jh.qgp.goodsinterface.dto;

import java.io.Serializable;

/**
 * What a goods detail screen is opened with (IGoodsShowInterface).
 */
public class GoodsTransInfo implements Serializable {
}
