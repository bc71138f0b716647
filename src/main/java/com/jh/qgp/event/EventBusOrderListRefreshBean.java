/*
 * Event payload that tells an order list which order changed and by which OrderOperation. Both
 * constructors set the operation and the order id, and the three-argument one also sets a sub id.
 * The other details are filled in afterwards by setters and stay null or zero if never set. These
 * details are the state name, print count, product count, real amount and a list of operations.
 */
package com.jh.qgp.event;

import com.jh.qgp.dto.OperationsBean;
import com.jh.qgp.dto.OrderOperation;

import java.util.List;

public class EventBusOrderListRefreshBean {

    private OrderOperation orderOperation;


    /**
     * Reached through getOperationsBeanList and setOperationsBeanList despite the m prefix, and
     * null until set.
     */
    private List<OperationsBean> mOperationsBeanList;

    private String orderId;
    private String subId;
    private String stateName;
    /**
     * A String while productCount is an int, so callers must parse it before counting with it.
     */
    private String printCount;
    private int productCount;
    /**
     * Held as a double, so amounts derived by adding several values can pick up binary rounding
     * error.
     */
    private double realAmount;

    public int getProductCount() {
        return productCount;
    }

    public void setProductCount(int productCount) {
        this.productCount = productCount;
    }

    public double getRealAmount() {
        return realAmount;
    }

    public void setRealAmount(double realAmount) {
        this.realAmount = realAmount;
    }

    public String getPrintCount() {
        return printCount;
    }

    public void setPrintCount(String printCount) {
        this.printCount = printCount;
    }

    /**
     * Leaves subId null. Use the three-argument constructor when a sub id is needed.
     */
    public EventBusOrderListRefreshBean(OrderOperation orderOperation, String orderId){
        this.orderOperation = orderOperation;
        this.orderId = orderId;
    }

    public EventBusOrderListRefreshBean(OrderOperation orderOperation, String orderId,String subId){
        this.orderOperation = orderOperation;
        this.orderId = orderId;
        this.subId = subId;
    }

    public OrderOperation getOrderOperation() {
        return orderOperation;
    }

    public void setOrderOperation(OrderOperation orderOperation) {
        this.orderOperation = orderOperation;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * subId has no setter, so it can only be supplied through the three-argument constructor.
     */
    public String getSubId() {
        return subId;
    }

    public List<OperationsBean> getOperationsBeanList() {
        return mOperationsBeanList;
    }

    public void setOperationsBeanList(List<OperationsBean> operationsBeanList) {
        this.mOperationsBeanList = operationsBeanList;
    }

    public String getStateName() {
        return stateName;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }
}
