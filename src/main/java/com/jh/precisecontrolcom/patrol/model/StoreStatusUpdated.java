package com.jh.precisecontrolcom.patrol.model;

import java.util.*;

/**
 * Carries no fields or methods, so instances differ only by their type.
 */
public class StoreStatusUpdated {
}
