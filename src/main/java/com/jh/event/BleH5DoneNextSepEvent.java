package com.jh.event;

/**
 *  监听h5判别状态，选择流程步骤中的完成操作时，直接走结束流程操作
 */
public class BleH5DoneNextSepEvent {
}
