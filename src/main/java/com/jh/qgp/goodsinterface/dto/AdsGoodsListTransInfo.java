package com.jh.qgp.goodsinterface.dto;

import java.io.Serializable;

/**
 * What an operator's discount or free-shipping goods list is opened with (IGoodsShowInterface).
 */
public class AdsGoodsListTransInfo implements Serializable {
}
