package com.jh.liveinterface.dto;

/**
 * The area chosen so far when the live component's address picker opens.
 */
public class AreaSelectDto {
}
