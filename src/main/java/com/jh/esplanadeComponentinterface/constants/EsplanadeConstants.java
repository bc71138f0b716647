/*
 * Holds the square component's name as a single string constant.
 */
package com.jh.esplanadeComponentinterface.constants;

public class EsplanadeConstants {
    /*
   * 广场组件名称
   * */
    public static final String ESPLANADECOMPONENT = "esplanade";
}
