/*
 * Holds one mutable static string, the module's name.
 */
package com.norradex.publicAdvertisementInterface.constants;

public class Content {
    public static String COMPONENTNAME="PublicAdvertisement";//模块名称
}
