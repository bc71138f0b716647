/*
 * Request body carrying a store id and an integer state value.
 */
package com.jh.precisecontrolcom.aiexamine.bean;

public class AIFollowNodeRequest {
    public  String storeId;
    public  int state;
}
