package com.jh.liveinterface.dto;

/**
 * The store filter of a map answer.
 */
public class NearFilterData {
}
