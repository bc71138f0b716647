package com.jh.liveinterface.dto;

import java.io.Serializable;

/**
 * The address picker's choice so far, handed to the next level of the picker.
 */
public class AreaSelectDto implements Serializable {
}
