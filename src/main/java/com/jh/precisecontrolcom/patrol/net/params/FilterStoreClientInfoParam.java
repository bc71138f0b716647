package com.jh.precisecontrolcom.patrol.net.params;

import java.util.*;

/**
 * Serializable with no fields, so it can sit inside PatrolFilterStoreParam when that object is
 * serialized.
 */
public class FilterStoreClientInfoParam implements java.io.Serializable {
}
