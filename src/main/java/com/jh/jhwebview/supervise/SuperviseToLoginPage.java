/*
 * Empty class with no fields, methods or behavior.
 */
package com.jh.jhwebview.supervise;

public class SuperviseToLoginPage {

}
