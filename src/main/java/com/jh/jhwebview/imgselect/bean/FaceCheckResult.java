/*
 * An empty class with no fields or methods, so it carries no data.
 */
package com.jh.jhwebview.imgselect.bean;

public class FaceCheckResult {
}
