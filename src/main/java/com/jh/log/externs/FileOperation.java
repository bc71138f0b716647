/*
 * Contract for persisting crash information through a single save call.
 */
package com.jh.log.externs;

/**
 * Android JavaCrash存储接口
 */
public interface FileOperation {
	public void save();
}
