package com.jh.precisecontrolcom.patrol.model.res;

import java.util.*;

/**
 * Empty type with no members; instances differ only by class.
 */
public class ResTaskByDate {
}
