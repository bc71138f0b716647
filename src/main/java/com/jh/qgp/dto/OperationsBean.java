package com.jh.qgp.dto;

/**
 * One operation offered on an order in the order list; no caller reads its fields yet.
 */
public class OperationsBean {
}
