package com.jh.liveinterface.dto;

import java.io.Serializable;

/**
 * A place that the area component keeps as the user's last location.
 */
public class LocationDto implements Serializable {
}
