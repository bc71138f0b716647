package com.jh.albumsinterface.dto;

import java.io.Serializable;

/**
 * What the albums dialog's scan choice is set up with.
 */
public class ScanAttrs implements Serializable {
}
