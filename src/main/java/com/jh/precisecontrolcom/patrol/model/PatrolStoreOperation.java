package com.jh.precisecontrolcom.patrol.model;

import java.util.*;
import com.jh.precisecontrolcom.patrol.net.returnDto.ReturnStoreTypeDto.ReturnStoreType;
import com.jh.precisecontrolcom.patrol.net.returnDto.ReturnStoreTypeDto;

/**
 * The operations list is kept as given, not copied, so checking a store type through it changes
 * the caller's items too. Id and Name stay fixed after construction.
 */
public class PatrolStoreOperation {
    private List<ReturnStoreTypeDto.ReturnStoreType> Operations;
    private String Id;
    private String Name;
    private boolean Check;
    private String ParentId;

    public PatrolStoreOperation(String id, String name, String parentId, boolean check, List<ReturnStoreType> operations) {
        this.Id = id;
        this.Name = name;
        this.ParentId = parentId;
        this.Check = check;
        this.Operations = operations;
    }

    public List<ReturnStoreTypeDto.ReturnStoreType> getOperations() {
        return Operations;
    }

    public void setOperations(List<ReturnStoreTypeDto.ReturnStoreType> Operations) {
        this.Operations = Operations;
    }

    public String getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }

    public boolean isCheck() {
        return Check;
    }

    public void setCheck(boolean Check) {
        this.Check = Check;
    }

}
