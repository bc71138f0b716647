package com.jh.ordermealinterface.bean;

import java.io.Serializable;

/**
 * The dishes that the order meal component recommends; the component is not in this app.
 */
public class RecommendedDishesResponse implements Serializable {
}
