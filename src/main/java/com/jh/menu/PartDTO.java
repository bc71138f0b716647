/*
 * Serializable holder for one part: its id, parent id, name and red-point count, read and written
 * only through getters and setters. SideiItemDto keeps a list of these. The fixed serialVersionUID
 * pins the serialized class version.
 */
package com.jh.menu;

import java.io.Serializable;

public class PartDTO implements Serializable {
	private static final long serialVersionUID = -1227885738056635698L;
	private String ParentId;
	private String PartId;
	/**名称*/
	private String PartName;
	/**红点状态*/
	private int redPointNum;
	public String getParentId() {
		return ParentId;
	}
	public void setParentId(String parentId) {
		ParentId = parentId;
	}
	public String getPartId() {
		return PartId;
	}
	public void setPartId(String partId) {
		PartId = partId;
	}
	public String getPartName() {
		return PartName;
	}
	public void setPartName(String partName) {
		PartName = partName;
	}
	public int getRedPointNum() {
		return redPointNum;
	}
	public void setRedPointNum(int redPointNum) {
		this.redPointNum = redPointNum;
	}
}
