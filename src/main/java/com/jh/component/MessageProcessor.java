/*
 * Holds the settings of one message handler, as plain string properties plus two filter sets:
 * message types and codes. parseType and parseFilter fill those sets from pipe-separated strings,
 * and shouldProcess consults them, so the parse calls must run before the filters take effect. An
 * empty code set accepts every code. An empty type set accepts only an empty type. The class is
 * Serializable, so both sets travel with the object.
 */
package com.jh.component;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.HashSet;

public class MessageProcessor implements Serializable{
	private String pack;
	private String name;
	private String xns;
    private String contructMethod;
    private String messageClass;
    private String messageFilterKey;
    private String cmd;
    private HashSet<String> codefilterSet = new HashSet<String>();
    private HashSet<String> typefilterSet = new HashSet<String>();

    /**
	 * @return the contructMethod
	 */
	public String getContructMethod() {
		return contructMethod;
	}

	/**
	 * @param contructMethod the contructMethod to set
	 */
	public void setContructMethod(String contructMethod) {
		this.contructMethod = contructMethod;
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param name the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}
	
	/**
	 * Returns the live code filter set, not the type set, so a caller that changes it changes what
	 * shouldProcess accepts.
	 */
	public HashSet<String> getFilterSet(){
		return codefilterSet;
	}

	/**
	 * @return the messageClass
	 */
	public String getMessageClass() {
		return messageClass;
	}

	/**
	 * @param messageClass the messageClass to set
	 */
	public void setMessageClass(String messageClass) {
		this.messageClass = messageClass;
	}

	/**
	 * @return the messageFilterKey
	 */
	public String getMessageFilterKey() {
		return messageFilterKey;
	}

	/**
	 * @param messageFilterKey the messageFilterKey to set
	 */
	public void setMessageFilterKey(String messageFilterKey) {
		this.messageFilterKey = messageFilterKey;
	}
	
	public String getPack() {
		return pack;
	}

	public void setPack(String pack) {
		this.pack = pack;
	}

	public String getXns() {
		return xns;
	}

	public void setXns(String xns) {
		this.xns = xns;
	}

	public String getCmd() {
		return cmd;
	}

	/** 
	* @param cmd 要设置的 cmd 
	*/
	public void setCmd(String cmd) {
		this.cmd = cmd;
	}

	/**
	 * A null or empty string adds nothing. The pipe is escaped because split takes a regex. For
	 * example, "a|b" adds "a" and "b", and "a||b" also adds an empty string. Repeated codes
	 * collapse in the set, and earlier entries are never cleared.
	 */
	public void parseFilter(String filter){
		if(!TextUtils.isEmpty(filter)){
			if(filter.contains("|")){
				String[] codes = filter.split("\\|");
				for (String string : codes) {
					codefilterSet.add(string);
				}
			}else{
				codefilterSet.add(filter);
			}
		}
	}
	
	/**
	 * Same splitting rules as parseFilter, but the values go into the type set.
	 */
	public void parseType(String filter){
		if(!TextUtils.isEmpty(filter)){
			if(filter.contains("|")){
				String[] types = filter.split("\\|");
				for (String string : types) {
					typefilterSet.add(string);
				}
			}else{
				typefilterSet.add(filter);
			}
		}
	}
	
	/**
	 * A null type always gives false. The type must be in the type set, or be empty while that set
	 * is empty. The code then passes if the code set is empty, the filter is empty, or the filter
	 * is in the set. With types {"1"} and codes {"x"}, ("1","y") is false, ("1","") is true and
	 * ("2","x") is false.
	 */
	public boolean shouldProcess(String type, String filter){
		if(type != null && typefilterSet != null){
			if(typefilterSet.contains(type) || (TextUtils.isEmpty(type) && typefilterSet.size() == 0)){
				if(codefilterSet.size() == 0){
					return true;
				}
				if(TextUtils.isEmpty(filter)){
					return true;
				}else if(codefilterSet.contains(filter)){
					return true;
				}
			}
		}
		return false;
	}
}
